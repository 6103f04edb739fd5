/*
 * Creates a single-card product with placeholder uid "INVALID" and lets p_SetUp8 configure it from
 * twkCat and uid. It then reads the sku, the consumable flag and the card data, in that order.
 */
package uk.seltedor.nsfc;

class ProductHardCardFactory extends ProductHardFactory implements c_IProductFactory
{
	public final ProductHardCardFactory initProductHardCardFactory()
	{
		super.initProductHardFactory();
		return this;
	}
	
	@Override
	public final c_Product p_CreateProduct( c_TweakCategory twkCat,String uid )
	{
		ProductHardCard myProd=new ProductHardCard().initProductHardCard( "INVALID" );
		p_SetUp8( twkCat,uid,myProd );
		setSku( twkCat,myProd );
		setConsumable( twkCat,myProd );
		myProd.loadExtra( twkCat );
		return myProd;
	}
}
