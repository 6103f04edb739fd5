/*
 * Drives the player search screen through static helpers that write generated tweak values: result
 * counts, filters, tab, position choice and list scroll. While the screen is active it also uses
 * two durable gadget roots held in static fields. p_OnActive creates the dialog and corner upsell
 * roots, and p_Shelve clears them to null. So m_ShowUpsell, m_HideUpsell and m_SetDialogState
 * return without effect unless the screen is active.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Search extends c_GScreen{
	static c_UIScreen_Search m__inst_pool;
	static c_GGadget m_dialogRoot;
	static c_GGadget m_cornerUpsellRoot;
	public final c_UIScreen_Search m_UIScreen_Search_new(){
		super.m_GScreen_new();
		return this;
		
	}
	public static c_UIScreen_Search m__Inst_CreatePool(){
		return new c_UIScreen_Search().m_UIScreen_Search_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Search().m_UIScreen_Search_new();
	}
	@Override
	public final int p_OnActive(){
		m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		m_cornerUpsellRoot=c_GGadget.m_CreateDurable(this,"CornerUpsellRoot",0,0);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_dialogRoot=null;
		m_cornerUpsellRoot=null;
		return 0;
	}
	/**
	 * Stores the raw count. It then replaces "$num" in the localized "Search_PlayersFound" text
	 * with the count formatted by c_TextLTR.m_LTR2, and stores the finished string for display.
	 */
	public static void m_SetPlayersFoundAmount(int t_amt){
		bb_generated.g_tSearch_PlayersFound.m_value=t_amt;
		String t_playersFound=bb_class_locale.g_LText("Search_PlayersFound",false,bb_class_locale.g_LLCODE_NONE);
		t_playersFound=bb_std_lang.replace(t_playersFound,"$num",c_TextLTR.m_LTR2(t_amt));
		bb_generated.g_tSearch_PlayersFoundString.m_value=t_playersFound;
		return;
	}
	public static void m_SetShortlistedPlayersFoundAmount(int t_amt){
		bb_generated.g_tSearch_ShortlistedPlayersFound.m_value=t_amt;
		return;
	}
	public static void m_SetScoutedPlayersFoundAmount(int t_amt){
		bb_generated.g_tSearch_ScoutedPlayersFound.m_value=t_amt;
		return;
	}
	/**
	 * Each call creates disposable image, title and description sub gadgets under the upsell root,
	 * fills them, then shows the root.
	 */
	public static void m_ShowUpsell(String t_image,String t_title,String t_description){
		if(m_cornerUpsellRoot==null){
			return;
		}
		c_GGadget t_upsellImage=m_cornerUpsellRoot.p_CreateDisposableSubGadget("UpsellImage",0,0);
		t_upsellImage.p_SetElementImage(0,t_image);
		c_GGadget t_upsellTitle=m_cornerUpsellRoot.p_CreateDisposableSubGadget("UpsellTitle",0,0);
		t_upsellTitle.p_SetText(t_title);
		c_GGadget t_upsellDescription=m_cornerUpsellRoot.p_CreateDisposableSubGadget("UpsellDescription",0,0);
		t_upsellDescription.p_SetText(t_description);
		m_cornerUpsellRoot.p_Show();
		return;
	}
	public static void m_HideUpsell(){
		if(m_cornerUpsellRoot==null){
			return;
		}
		m_cornerUpsellRoot.p_Hide();
		return;
	}
	/**
	 * The tab tweak holds a float, and the cast truncates it toward zero.
	 */
	public static int m_GetTabId(){
		return (int)bb_generated.g_tSearch_CurrentTab.m_value;
	}
	public static void m_SetDialogState(String t_state){
		if(m_dialogRoot==null){
			return;
		}
		// Wraps the state string in a new c_EX_String and sets it on the dialog root's "state"
		// variable.
		m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(t_state));
		return;
	}
	public static void m_SetFilterLeft(int t_filter){
		bb_generated.g_tSearch_FilterLeft.m_value=t_filter;
		return;
	}
	public static void m_SetFilterCentre(int t_filter){
		bb_generated.g_tSearch_FilterCentre.m_value=t_filter;
		return;
	}
	public static void m_SetFilterRight(int t_filter){
		bb_generated.g_tSearch_FilterRight.m_value=t_filter;
		return;
	}
	/**
	 * The raw position is stored as the selection in every case. Codes 0 to 3 set the readout to
	 * the localized goalkeeper, defender, midfielder or attacker abbreviation. Any other value,
	 * such as -1 or 4, shows the "view_All" text.
	 */
	public static void m_SetPositionCombo(int t_position){
		bb_generated.g_tSearch_PositionComboSelected.m_value=t_position;
		if(t_position==0){
			bb_generated.g_tSearch_PositionComboReadout.m_value=bb_class_locale.g_LText("tla_Goalkeeper",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			if(t_position==1){
				bb_generated.g_tSearch_PositionComboReadout.m_value=bb_class_locale.g_LText("tla_Defender",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				if(t_position==2){
					bb_generated.g_tSearch_PositionComboReadout.m_value=bb_class_locale.g_LText("tla_Midfielder",false,bb_class_locale.g_LLCODE_NONE);
				}else{
					if(t_position==3){
						bb_generated.g_tSearch_PositionComboReadout.m_value=bb_class_locale.g_LText("tla_Attacker",false,bb_class_locale.g_LLCODE_NONE);
					}else{
						bb_generated.g_tSearch_PositionComboReadout.m_value=bb_class_locale.g_LText("view_All",false,bb_class_locale.g_LLCODE_NONE);
					}
				}
			}
		}
		return;
	}
	/**
	 * Zeros each list's scroll value together with its matching Vel value, for the search results,
	 * shortlist and scout results lists.
	 */
	public static void m_ResetScrollTweaks(){
		bb_generated.g_tSearch_SearchResultsScroll.m_value=0.0f;
		bb_generated.g_tSearch_SearchResultsScrollVel.m_value=0.0f;
		bb_generated.g_tSearch_ShortlistScroll.m_value=0.0f;
		bb_generated.g_tSearch_ShortlistScrollVel.m_value=0.0f;
		bb_generated.g_tSearch_ScoutResultsScroll.m_value=0.0f;
		bb_generated.g_tSearch_ScoutResultsScrollVel.m_value=0.0f;
		return;
	}
	public c_UIScreen_Search(){
	}
}
