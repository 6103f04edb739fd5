/*
 * Sponsor overlay helpers: they record signed flags on the club tweak set and set the dialog's
 * "state" variable through a root captured in p_OnActive.
 */
package uk.seltedor.nsfc;

class c_UIScreen_SponsorsOverlay extends c_GScreen {
	static c_GGadget m_dialogRoot;
	/**
	 * For index 2 the key is "Sponsor2Signed", stored as 1.0 or 0.0.
	 */
	public static void m_SetSponsorSigned(int t_sponsorIndex,boolean t_signed){
		bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(t_sponsorIndex)+"Signed",(float)((t_signed)?1:0));
	}
	/**
	 * Does nothing while the overlay is inactive and the root is null.
	 */
	public static void m_SetDialogState(String t_dialogState){
		if(m_dialogRoot==null){
			return;
		}
		m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(t_dialogState));
	}
	/**
	 * The base activation runs first, then the dialog root is captured.
	 */
	@Override public final int p_OnActive(){
		super.p_OnActive();
		m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		return 0;
	}
	public final c_UIScreen_SponsorsOverlay m_UIScreen_SponsorsOverlay_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_UIScreen_SponsorsOverlay m__inst_pool;
	public static c_UIScreen_SponsorsOverlay m__Inst_CreatePool(){
		return new c_UIScreen_SponsorsOverlay().m_UIScreen_SponsorsOverlay_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_SponsorsOverlay().m_UIScreen_SponsorsOverlay_new();
	}
	@Override public final int p_Shelve(){
		super.p_Shelve();
		m_dialogRoot=null;
		return 0;
	}
}
