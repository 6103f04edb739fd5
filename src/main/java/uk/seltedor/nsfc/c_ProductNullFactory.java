/*
 * Factory used for invalid requests: each create call logs an error and returns the shared null
 * product, whatever the category or uid.
 */
package uk.seltedor.nsfc;

class c_ProductNullFactory implements c_IProductFactory
{
	
	public c_ProductNullFactory()
	{
	}
	
	public final c_ProductNullFactory m_ProductNullFactory_new()
	{
		bb_lang.g_DebugPrint("A wild NULL PRODUCT FACTORY has appeared -- An invalid factory has been requested");
		return this;
	}
	
	@Override
	public final c_Product p_CreateProduct(c_TweakCategory twkCat, String uid)
	{
		c_ProductNull.m_Inst2().p_RaiseError();
		return c_ProductNull.m_Inst2();
	}
}
