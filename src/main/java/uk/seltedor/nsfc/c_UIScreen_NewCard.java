/*
 * Shows new cards. The card count goes into a tweak as a float, and the title is set through a
 * "Title" gadget that p_OnActive caches in a static field. m_SetTitle therefore relies on the
 * screen having been activated first.
 */
package uk.seltedor.nsfc;

class c_UIScreen_NewCard extends c_GScreen
{
	public final c_UIScreen_NewCard m_UIScreen_NewCard_new()
	{
		super.m_GScreen_new();
		return this;
	}
	public static void m_SetCardCount(int t_count)
	{
		bb_generated.g_tNewCard_CardCount.m_value=(float)(t_count);
		return;
	}
	public static void m_SetTitle(String t_title)
	{
		m_titleGadg.p_SetText(t_title);
		return;
	}
	@Override public final int p_OnActive()
	{
		super.p_OnActive();
		// m_SetTitle writes through this field.
		c_UIScreen_NewCard.m_titleGadg=c_GGadget.m_CreateDurable(this,"Title",0,0);
		return 0;
	}
	static c_GGadget m_titleGadg;
	@Override public final int p_Shelve()
	{
		super.p_Shelve();
		// The cached title gadget is shelved after the base screen, and the field keeps its
		// reference.
		c_UIScreen_NewCard.m_titleGadg.p_Shelve();
		return 0;
	}
	static c_UIScreen_NewCard m__inst_pool;
	public static c_UIScreen_NewCard m__Inst_CreatePool()
	{
		return (new c_UIScreen_NewCard()).m_UIScreen_NewCard_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_UIScreen_NewCard()).m_UIScreen_NewCard_new();
	}
}
