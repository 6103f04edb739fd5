/*
 * Shows match statistics and assistant comments. m_SetStat writes home and away numbers into the
 * "homeStat" and "awayStat" variables of a gadget found by reference. p_OnActive caches the
 * comments hook and three comment templates. m_AddAssistantComment clones a template, sets its
 * text and appends it under the hook. m_OffsetCommentsY moves the whole comment block.
 */
package uk.seltedor.nsfc;

class c_UIScreen_MatchStats extends c_GScreen
{
	public final c_UIScreen_MatchStats m_UIScreen_MatchStats_new()
	{
		super.m_GScreen_new();
		return this;
	}
	public static void m_SetStat(String t_ref,int t_a,int t_b)
	{
		c_GGadget t_g=c_GGadget.m_CreateDisposable3(t_ref,0,0);
		t_g.p_Var("homeStat").p_Set18(t_a);
		t_g.p_Var("awayStat").p_Set18(t_b);
	}
	@Override public final int p_OnActive()
	{
		super.p_OnActive();
		c_UIScreen_MatchStats.m_commentHook=c_GGadget.m_CreateDurable3("AssistantComments",0,0);
		// Template slots map comment types: 0 is positive, 1 is negative and 2 is XP.
		c_UIScreen_MatchStats.m_commentTemplates[0]=c_GTemplate.createDurable3("CommentPos",0,0);
		c_UIScreen_MatchStats.m_commentTemplates[1]=c_GTemplate.createDurable3("CommentNeg",0,0);
		c_UIScreen_MatchStats.m_commentTemplates[2]=c_GTemplate.createDurable3("CommentXP",0,0);
		return 0;
	}
	static c_GGadget m_commentHook;
	static c_GTemplate[] m_commentTemplates;
	public static void m_AddAssistantComment(String t_comment,int t_type)
	{
		// t_type must be 0, 1 or 2, because it indexes the three cached templates.
		c_GGadget t_c=c_UIScreen_MatchStats.m_commentTemplates[t_type].p_CloneDisposable();
		t_c.p_CreateDisposableSubGadget("Comment",0,0).p_SetText(t_comment);
		c_UIScreen_MatchStats.m_commentHook.p_AddLocalChild2(t_c);
		return;
	}
	public static void m_OffsetCommentsY(int t_y)
	{
		// The shift is relative to the hook's current Y; for example, 40 with an offset of -10
		// gives 30.
		c_UIScreen_MatchStats.m_commentHook.p_SetElementY(0,c_UIScreen_MatchStats.m_commentHook.p_Y()+t_y);
		return;
	}
	@Override public final int p_Shelve()
	{
		super.p_Shelve();
		c_UIScreen_MatchStats.m_commentHook=null;
		for(int t_i=0;t_i<3;t_i=t_i+1){
			c_UIScreen_MatchStats.m_commentTemplates[t_i]=null;
		}
		return 0;
	}
	static c_UIScreen_MatchStats m__inst_pool;
	public static c_UIScreen_MatchStats m__Inst_CreatePool()
	{
		return (new c_UIScreen_MatchStats()).m_UIScreen_MatchStats_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_UIScreen_MatchStats()).m_UIScreen_MatchStats_new();
	}
}
