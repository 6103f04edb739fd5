package uk.seltedor.nsfc;

abstract class ProductHardFactory extends c_ProductFactory implements c_IProductFactory
{
	public final ProductHardFactory initProductHardFactory()
	{
		super.initProductFactory();
		return this;
	}
	
	@Override
	public abstract Product createProduct( c_TweakCategory twkCat,String uid );
	
	public final void setConsumable( c_TweakCategory twkCat,ProductHard product )
	{
		// A missing _Consumable defaults to 1, so hard products are consumable unless a tweak says
		// otherwise.
		int consumable=getIntValue( twkCat,product.getUId(),"_Consumable",1 );
		product.setConsumable( consumable );
	}
	
	public final void setSku( c_TweakCategory twkCat,ProductHard product )
	{
		// A missing _Sku leaves the product with an empty sku.
		String sku=getStringValue( twkCat,product.getUId(),"_Sku",bb_empty.g_emptyString );
		product.setSku( sku );
	}
}
