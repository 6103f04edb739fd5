/*
 * Shared tweak readers for store-bought product factories; they write the sku and the consumable
 * flag onto a ProductHard by its uid.
 */
package uk.seltedor.nsfc;

abstract class ProductHardFactory extends c_ProductFactory implements c_IProductFactory
{
	public final ProductHardFactory initProductHardFactory()
	{
		super.m_ProductFactory_new();
		return this;
	}
	
	@Override
	public abstract c_Product p_CreateProduct( c_TweakCategory twkCat,String uid );
	
	public final void setConsumable( c_TweakCategory twkCat,ProductHard product )
	{
		// Defaults to 1, so a product with no _Consumable tweak is consumable.
		int consumable=p_GetIntValue( twkCat,product.p_GetUId(),"_Consumable",1 );
		product.setConsumable( consumable );
	}
	
	public final void setSku( c_TweakCategory twkCat,ProductHard product )
	{
		String sku=getStringValue( twkCat,product.p_GetUId(),"_Sku",bb_empty.g_emptyString );
		product.setSku( sku );
	}
}
