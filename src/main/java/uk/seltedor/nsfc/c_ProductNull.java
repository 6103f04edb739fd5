/*
 * Stands in for a product when a method that returns a product fails. It is a lazily created
 * shared instance with uid "NULL_PRODUCT" and price 0. It never offers a store gadget, shows an
 * empty price, refuses every purchase step and awards nothing.
 */
package uk.seltedor.nsfc;

class c_ProductNull extends c_Product
{
	static c_ProductNull m_inst;
	
	public c_ProductNull()
	{
	}
	
	public static c_ProductNull m_Inst2()
	{
		// The instance is created on first call and the same one is returned afterwards.
		if(m_inst==null) m_inst=new c_ProductNull().m_ProductNull_new("NULL_PRODUCT");
		return m_inst;
	}
	
	public final c_ProductNull m_ProductNull_new(String t_uid)
	{
		super.m_Product_new(t_uid,0.0f);
		return this;
	}
	
	public final void p_RaiseError()
	{
		bb_lang.g_DebugPrint("A wild NULL PRODUCT has appeared -- This is the result of a Method that returns a Product failing");
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags)
	{
		return null;
	}
	
	@Override
	public final String p_GetPriceString()
	{
		return "";
	}
	
	@Override
	public final void p_DebugPrintProduct()
	{
		bb_lang.g_DebugPrint(" ----- NULL PRODUCT ["+p_GetUId()+"] -----");
		bb_lang.g_DebugPrint(" - Something has gone wrong...");
	}
	
	@Override
	public final void p_AwardProduct()
	{
	}
	
	@Override
	public final boolean p_AvailableToPurchase()
	{
		return false;
	}
	
	@Override
	public final boolean p_InitiatePurchase()
	{
		return false;
	}
	
	@Override
	public final boolean p_CompletePurchase()
	{
		return false;
	}
}
