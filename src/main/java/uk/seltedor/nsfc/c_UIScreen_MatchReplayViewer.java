/*
 * Keeps the "DialogRoot" gadget in a static field while the screen is active, and clears it on
 * shelve. m_SetDialogState writes a string into that gadget's "state" variable.
 */
package uk.seltedor.nsfc;

class c_UIScreen_MatchReplayViewer extends c_GScreen
{
	public final c_UIScreen_MatchReplayViewer m_UIScreen_MatchReplayViewer_new()
	{
		super.m_GScreen_new();
		return this;
	}
	@Override public final int p_OnActive()
	{
		super.p_OnActive();
		c_UIScreen_MatchReplayViewer.m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		return 0;
	}
	public static void m_SetDialogState(String t_state)
	{
		c_GGadget t_root=c_UIScreen_MatchReplayViewer.m_dialogRoot;
		// The root is null before activation and after shelving, so calls made then do nothing.
		if(t_root!=null)
		{
			t_root.p_Var("state").p_Set8((new c_EX_String()).m_EX_String_new(t_state));
		}
	}
	static c_GGadget m_dialogRoot;
	@Override public final int p_Shelve()
	{
		super.p_Shelve();
		// The field is cleared after the base shelve, so later state changes are ignored.
		c_UIScreen_MatchReplayViewer.m_dialogRoot=null;
		return 0;
	}
	static c_UIScreen_MatchReplayViewer m__inst_pool;
	public static c_UIScreen_MatchReplayViewer m__Inst_CreatePool()
	{
		return (new c_UIScreen_MatchReplayViewer()).m_UIScreen_MatchReplayViewer_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_UIScreen_MatchReplayViewer()).m_UIScreen_MatchReplayViewer_new();
	}
}
