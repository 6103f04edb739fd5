/*
 * Base for soft-currency product factories. Subclasses create products, and p_SetPrice reads the
 * "_Price" float for the product's uid and stores it as an int.
 */
package uk.seltedor.nsfc;

abstract class c_ProductSoftFactory extends c_ProductFactory implements c_IProductFactory{
	
	public final c_ProductSoftFactory m_ProductSoftFactory_new(){
		super.m_ProductFactory_new();
		return this;
	}

	@Override
	public abstract c_Product p_CreateProduct(c_TweakCategory t_twkCat,String t_prodUId);

	public final void p_SetPrice(c_TweakCategory t_twkCat,c_ProductSoft t_p){
		// The int cast truncates toward zero, so 2.9 becomes 2. A missing value gives 0.
		t_p.p_SetPrice2((int)(p_GetFloatValue(t_twkCat,t_p.p_GetUId(),"_Price",0.0f)));
	}
}
