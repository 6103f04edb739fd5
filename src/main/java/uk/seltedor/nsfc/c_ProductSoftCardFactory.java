/*
 * Builds soft card products from tweaks. It creates one with a placeholder uid "INVALID" and price
 * 0, applies the shared setup with the requested uid and the price, and loads the card data last.
 */
package uk.seltedor.nsfc;

class c_ProductSoftCardFactory extends c_ProductSoftFactory implements c_IProductFactory
{
	public c_ProductSoftCardFactory()
	{
	}
	
	public final c_ProductSoftCardFactory m_ProductSoftCardFactory_new()
	{
		super.m_ProductSoftFactory_new();
		return this;
	}
	
	@Override
	public final c_Product p_CreateProduct(c_TweakCategory t_twkCat,String t_prodUId)
	{
		c_ProductSoftCard p=new c_ProductSoftCard().m_ProductSoftCard_new("INVALID",0.0f);
		p_SetUp8(t_twkCat,t_prodUId,p);
		p_SetPrice(t_twkCat,p);
		// Runs last because p_LoadExtra builds its tweak keys from p_GetUId().
		p.p_LoadExtra(t_twkCat);
		return p;
	}
}
