/*
 * When activated, looks up the "Negotiate" tweak category and keeps it in a static field; shelving
 * only hands off to the base screen.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Negotiate extends c_GScreen
{
	public final c_UIScreen_Negotiate m_UIScreen_Negotiate_new()
	{
		super.m_GScreen_new();
		return this;
	}
	@Override public final int p_OnActive()
	{
		// The category is fetched again on each activation, and p_Shelve does not clear it.
		m_twkCatNegotiate=c_Tweaks.getCategory("Negotiate");
		return 0;
	}
	static c_TweakCategory m_twkCatNegotiate;
	@Override public final int p_Shelve()
	{
		super.p_Shelve();
		return 0;
	}
	static c_UIScreen_Negotiate m__inst_pool;
	public static c_UIScreen_Negotiate m__Inst_CreatePool()
	{
		return (new c_UIScreen_Negotiate()).m_UIScreen_Negotiate_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_UIScreen_Negotiate()).m_UIScreen_Negotiate_new();
	}
}
