/*
 * Sets dialog state, forced message selection and tweet removal for the social screen.
 * m_dialogRoot is captured in p_OnActive and cleared in p_Shelve.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Social extends c_GScreen {
	static c_GGadget m_dialogRoot;
	/**
	 * Returns silently when the screen is inactive, that is, before p_OnActive or after p_Shelve.
	 */
	public static void m_SetDialogState(String t_dialogState){
		if(m_dialogRoot==null){
			return;
		}
		m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(t_dialogState));
	}
	public static void m_SetCTRLSelected(int t_type,int t_index){
		bb_generated.g_tMessages_CTRLForceSelectedType.m_value=t_type;
		bb_generated.g_tMessages_CTRLForceSelectedIndex.m_value=t_index;
	}
	/**
	 * Shelves the sub-gadget named by the tweet string inside SocialList under the social shell.
	 * The VList update comes before the scroll, so the scroll acts on the list without the removed
	 * item.
	 */
	public static void m_RemoveTweet(String t_tweet){
		c_GGadget t_g=c_GGadget.m_CreateDisposable2(c_TScreen_Social.m_SHELL,"SocialList",0,0);
		t_g.p_CreateDisposableSubGadget(t_tweet,0,0).p_ShelveRoot();
		t_g.p_GetElementDoodadByRef(0,"VList").p_Update4(t_g.m_root);
		bb_std_lang.as(c_ScrollingList.class,t_g.p_GetElementDoodadByRef(0,"ScrollingListSocial")).p_ScrollTo(-1,2,false,0.0f);
	}
	@Override public final int p_OnActive(){
		m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		return 0;
	}
	public final c_UIScreen_Social m_UIScreen_Social_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_UIScreen_Social m__inst_pool;
	public static c_UIScreen_Social m__Inst_CreatePool(){
		return new c_UIScreen_Social().m_UIScreen_Social_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Social().m_UIScreen_Social_new();
	}
	@Override public final int p_Shelve(){
		super.p_Shelve();
		m_dialogRoot=null;
		return 0;
	}
}
