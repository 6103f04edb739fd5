/*
 * Static setters push formation-screen data into "Formation" tweak values and generated globals,
 * which the screen's gadgets read. p_OnActive caches five durable gadgets in static fields: the
 * subs and reserves lists, their two sliding holders and the squad-advice root. p_Shelve nulls
 * those fields, so any helper that touches a gadget field needs the screen to be active. During
 * auto-pick, a card moves into a sliding holder and an empty placeholder card takes its place. The
 * Move...HolderElementsToList methods later put the card back and remove the placeholder.
 */
package uk.seltedor.nsfc;

class c_UIScreen_FormationMenu extends c_GScreen{
	/**
	 * Runs base screen setup and returns this, so the pool factories can chain it straight after
	 * the constructor.
	 */
	public final c_UIScreen_FormationMenu m_UIScreen_FormationMenu_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_GGadget m_slidingSubsHolder;
	static c_GGadget m_slidingReservesHolder;
	static c_GGadget m_subsList;
	static c_GGadget m_reservesList;
	static c_GGadget m_squadAdviceRoot;
	/**
	 * Stores the entry point string, and stores the match state as a float because the tweak value
	 * is float-typed; it always returns 0.
	 */
	public static int m_SetState(String t_ep,int t_mstate){
		c_TweakValueString.m_Set("Formation","EntryPoint",t_ep);
		c_TweakValueFloat.m_Set("Formation","MatchState",(float)t_mstate);
		return 0;
	}
	/**
	 * Stores the localized home or away label as the match location string.
	 */
	public static int m_SetNextMatchLocation(boolean t_ishome){
		if(t_ishome){
			c_TweakValueString.m_Set("Formation","MatchLocation",bb_class_locale.g_LText("sla_HomeTeam",false,bb_class_locale.g_LLCODE_NONE));
		}else{
			c_TweakValueString.m_Set("Formation","MatchLocation",bb_class_locale.g_LText("sla_AwayTeam",false,bb_class_locale.g_LLCODE_NONE));
		}
		return 0;
	}
	/**
	 * A null club resets every opponent value: HasOppTeam becomes 0 and the name, formation,
	 * colours and league name become empty strings. HasOppTeam uses SetOrCreate, unlike the other
	 * values, which use Set.
	 */
	public static int m_SetNextOpponentInfo(c_TClub t_c){
		if(t_c!=null){
			c_TweakValueFloat.m_SetOrCreate("Formation","HasOppTeam",1.0f);
			c_TweakValueString.m_Set("Formation","OppTeamName",c_TextLTR.m_LTR(t_c.m_tla));
			c_TweakValueString.m_Set("Formation","OppTeamFormation",t_c.p_GetFormation().p_GetStringTacticName());
			// The shirt colour value has "FFFFFFFFFF" appended before it is stored as a colour
			// tweak.
			c_TweakValueColour.m_Set("Formation","OppTeamCol1",t_c.m_colshirthome1+"FFFFFFFFFF");
			c_TweakValueColour.m_Set("Formation","OppTeamCol2",t_c.m_colshirthome2+"FFFFFFFFFF");
			// The league name comes from the competition found by the club's league id.
			bb_generated.g_tFormation_OppLeagueName.m_value=c_TextLTR.m_LTR(c_TCompetition.m_SelectById(t_c.m_leagueid).m_name);
		}else{
			c_TweakValueFloat.m_SetOrCreate("Formation","HasOppTeam",0.0f);
			c_TweakValueString.m_Set("Formation","OppTeamName",bb_empty.g_emptyString);
			c_TweakValueString.m_Set("Formation","OppTeamFormation",bb_empty.g_emptyString);
			c_TweakValueColour.m_Set("Formation","OppTeamCol1",bb_empty.g_emptyString);
			c_TweakValueColour.m_Set("Formation","OppTeamCol2",bb_empty.g_emptyString);
			bb_generated.g_tFormation_OppLeagueName.m_value=bb_empty.g_emptyString;
		}
		return 0;
	}
	public static void m_SetInjuredCount(int t_count){
		c_TweakValueFloat.m_Set("Formation","InjuredCount",(float)t_count);
	}
	public static void m_SetBannedCount(int t_count){
		c_TweakValueFloat.m_Set("Formation","BannedCount",(float)t_count);
	}
	public static void m_SetOutOfPositionCount(int t_count){
		c_TweakValueFloat.m_Set("Formation","OutOfPositionCount",(float)t_count);
	}
	public static void m_SetRookieCount(int t_count){
		bb_generated.g_tFormation_RookieCount.m_value=t_count;
	}
	/**
	 * Builds the upsell sub-gadgets under m_squadAdviceRoot, so it needs p_OnActive to have run
	 * first. The button text is written both to the gadget's "buttonText" variable and to its
	 * displayed text.
	 */
	public static void m_SetUpsellType(String t_type,String t_image,String t_title,String t_buttonText){
		bb_generated.g_tFormation_UpsellType.m_value=t_type;
		m_squadAdviceRoot.p_CreateDisposableSubGadget("UpsellImage",0,0).p_SetElementImage(0,t_image);
		m_squadAdviceRoot.p_CreateDisposableSubGadget("UpsellTitle",0,0).p_SetText(t_title);
		c_GGadget t_b=m_squadAdviceRoot.p_CreateDisposableSubGadget("UpsellButtonText",0,0);
		bb_std_lang.as(c_EX_VarString.class,t_b.p_Var("buttonText")).m_value=t_buttonText;
		t_b.p_SetText(t_buttonText);
	}
	public static void m_SetTopScorers(String t_topScorers){
		bb_generated.g_tFormation_TopScorers.m_value=t_topScorers;
	}
	public static void m_SetMostAssists(String t_mostAssists){
		bb_generated.g_tFormation_MostAssists.m_value=t_mostAssists;
	}
	public static void m_SetBans(String t_bans){
		bb_generated.g_tFormation_Bans.m_value=t_bans;
	}
	public static void m_SetInjuries(String t_injuries){
		bb_generated.g_tFormation_Injuries.m_value=t_injuries;
	}
	public static void m_SetNextCompetitionType(String t_type){
		bb_generated.g_tFormation_NextCompType.m_value=t_type;
	}
	static c_UIScreen_FormationMenu m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_FormationMenu().m_UIScreen_FormationMenu_new();
	}
	public static c_UIScreen_FormationMenu m__Inst_CreatePool(){
		return new c_UIScreen_FormationMenu().m_UIScreen_FormationMenu_new();
	}
	@Override
	public final int p_OnActive(){
		// These durable gadgets are cached so the static helpers can reach them without looking
		// them up again.
		m_subsList=c_GGadget.m_CreateDurable3("SubsList",0,0);
		m_reservesList=c_GGadget.m_CreateDurable3("ReservesList",0,0);
		m_slidingSubsHolder=c_GGadget.m_CreateDurable3("SlidingSubsHolder",0,0);
		m_slidingReservesHolder=c_GGadget.m_CreateDurable3("SlidingReservesHolder",0,0);
		m_squadAdviceRoot=c_GGadget.m_CreateDurable(this,"FormationSquadAdvice",0,0);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		// Base shelving runs first; then the cached gadgets are dropped so no helper keeps using
		// them after the screen is gone, and the companion screen is notified.
		super.p_Shelve();
		m_subsList=null;
		m_reservesList=null;
		m_slidingSubsHolder=null;
		m_slidingReservesHolder=null;
		m_squadAdviceRoot=null;
		c_TScreen_FormationMenu.m_ShelvedScreen();
		return 0;
	}
	public static int m_SetFormationChanged(boolean t_changed){
		// Stores the flag as 1.0 when true and 0.0 when false.
		c_TweakValueFloat.m_Set("Formation","ChangesMade",(float)(t_changed?1:0));
		return 0;
	}
	/**
	 * Returns child i of the reserves list, the root that holds one reserve card.
	 */
	public static c_Gel m_GetReserveCardRoot(int t_i){
		return m_reservesList.p_GetChild(t_i);
	}
	/**
	 * Returns the card nested as child 0 of that root, or null if there is no root at index i.
	 */
	public static c_Gel m_GetReserveCard(int t_i){
		c_Gel t_gr=m_GetReserveCardRoot(t_i);
		if(t_gr!=null){
			return (c_Gel)t_gr.p_GetChild(0);
		}
		return null;
	}
	/**
	 * Shelves every child of the reserves list root, removing all cards and any end buffer.
	 */
	public static void m_ClearReserves(){
		m_reservesList.m_root.p_ShelveChildren();
	}
	public static void m_AddReserveCard(String t_sid){
		// The sid fills the template parameter and the gadget name; for example, sid "12" gives
		// "ReserveCard_12".
		c_GGadget t_buffer=c_GGadget.m_ManufactureDisposable2("M_FormationReserveCard:("+t_sid+")","ReserveCard_"+t_sid);
		m_reservesList.p_AddLocalChild2(t_buffer);
	}
	/**
	 * Clones the end-buffer template and appends it. Call it after the last reserve card so the
	 * buffer stays at the end.
	 */
	public static void m_AddReserveEndBuffer(){
		c_GGadget t_buffer=c_GTemplate.createDisposable3("ReservesListEndBuffer",0,0).p_CloneDisposable();
		m_reservesList.p_AddLocalChild2(t_buffer);
	}
	public static int m_OffsetReserves(){
		// Runs the list root's "Offset" doodad once against that root.
		m_reservesList.m_root.p_GetDoodad("Offset").p_Update4(m_reservesList.m_root);
		return 0;
	}
	public static int m_UpdateSubsLeft(int t_n){
		c_TweakValueFloat.m_Set("Formation","SubsLeft",(float)t_n);
		return 0;
	}
	/**
	 * Each pass takes child 0 and reparents it onto the subs list, so the holder's child count
	 * drops and the loop ends once the holder is empty.
	 */
	public static void m_MoveSubHolderElementsToList(){
		while(m_slidingSubsHolder.m_root.p_ChildCount()>0){
			c_Gel t_gs=m_slidingSubsHolder.p_GetChild(0);
			// Looks up the subs-list gadget with the card's name and shelves it. That gadget is
			// the placeholder left by m_SetUpSubAutoPick.
			c_GGadget t_buffer=m_subsList.p_CreateDisposableSubGadget(bb_gel.g_UnHashRef(t_gs.m_ref),0,0);
			t_buffer.p_ShelveRoot();
			ControllerSetSelected t_selected=bb_std_lang.as(ControllerSetSelected.class,t_gs.p_GetDoodad("CTRLSetSelected"));
			if(t_selected!=null){
				// Only a flag value with bit 4 set is replaced, and it becomes 1; for example, 5
				// becomes 1 while 2 stays as it is.
				if((t_selected.p_GetFlags()&4)!=0){
					t_selected.p_SetFlags(1);
				}
			}
			t_gs.p_SetParent(m_subsList.m_root);
		}
	}
	/**
	 * Each holder child is a placeholder from m_SetUpReserveAutoPick. Its card, if any, moves back
	 * under the reserves-list gadget of the same name. The loop depends on p_Shelve taking child 0
	 * out of the holder.
	 */
	public static void m_MoveReserveHolderElementsToList(){
		while(m_slidingReservesHolder.m_root.p_ChildCount()>0){
			c_Gel t_gs=m_slidingReservesHolder.p_GetChild(0);
			if(t_gs.m_child!=null){
				c_Gel t_hs=(c_Gel)t_gs.m_child;
				c_GGadget t_buffer=m_reservesList.p_CreateDisposableSubGadget(bb_gel.g_UnHashRef(t_gs.m_ref),0,0);
				t_hs.p_SetParent(t_buffer.m_root);
			}
			t_gs.p_Shelve();
		}
	}
	/**
	 * The root must already hold float variables with these three names; active is written as 1.0
	 * or 0.0.
	 */
	public static void m_SetAutoPickExpressions(c_Gel t_root,boolean t_active,float t_gx,float t_gy){
		bb_std_lang.as(c_EX_VarFloat.class,t_root.p_variablesGet("autoPicked")).m_value=(float)(t_active?1:0);
		bb_std_lang.as(c_EX_VarFloat.class,t_root.p_variablesGet("autoPickStartX")).m_value=t_gx;
		bb_std_lang.as(c_EX_VarFloat.class,t_root.p_variablesGet("autoPickStartY")).m_value=t_gy;
	}
	/**
	 * A first-team card stays in place and only gets its auto-pick start point and flag.
	 */
	public static void m_SetUpFirstTeamAutoPick(String t_ref,int t_selno,float t_gx,float t_gy){
		c_GGadget t_buffer=m_GetCard(t_ref,t_selno);
		c_GGadget t_sc=t_buffer;
		m_SetAutoPickExpressions(t_sc.m_root,true,t_gx,t_gy);
	}
	public static c_GGadget m_GetCard(String t_slotid,int t_selno){
		// Selection numbers 1 to 10 resolve to a sub-gadget of "Formation"; any other number, such
		// as 0 or 11, resolves to a top-level gadget with the slot id as its name.
		if(t_selno>0 && t_selno<11){
			c_GGadget t_rc=c_GGadget.m_CreateDisposable3("Formation",0,0);
			t_rc=t_rc.p_CreateDisposableSubGadget(t_slotid,0,0);
			return t_rc;
		}
		c_GGadget t_temp=c_GGadget.m_CreateDisposable3(t_slotid,0,0);
		return t_temp;
	}
	public static c_GGadget m_ManufactureEmptyCard(String t_ref){
		c_GGadget t_rc=c_GGadget.m_ManufactureDisposable2("M_FormationEmptyCard:("+t_ref+")",t_ref);
		return t_rc;
	}
	/**
	 * An empty card is created with the same name, position and size as the sub card and added to
	 * the subs list, so the list keeps its layout. The real card then moves into the sliding
	 * holder before its expressions are set.
	 */
	public static void m_SetUpSubAutoPick(String t_ref,int t_selno,float t_gx,float t_gy){
		c_GGadget t_buffer=m_GetCard(t_ref,t_selno);
		c_GGadget t_sc=t_buffer;
		c_GGadget t_eh=m_ManufactureEmptyCard(bb_gel.g_UnHashRef(t_sc.m_root.m_ref));
		t_eh.p_SetPosition2(t_sc.p_X(),t_sc.p_Y(),true);
		t_eh.p_SetElementWidth(0,t_sc.p_W());
		t_eh.p_SetElementHeight(0,t_sc.p_H());
		m_subsList.p_AddLocalChild2(t_eh);
		t_sc.p_SetParent2(m_slidingSubsHolder);
		m_SetAutoPickExpressions(t_sc.m_root,true,t_gx,t_gy);
	}
	/**
	 * An empty card is placed at the reserve root's local position inside the sliding holder, and
	 * the reserve card is reparented beneath it. The expressions go on the card itself, not on its
	 * root.
	 */
	public static void m_SetUpReserveAutoPick(int t_index,float t_gx,float t_gy){
		c_Gel t_rs=m_GetReserveCardRoot(t_index);
		c_GGadget t_eh=m_ManufactureEmptyCard(bb_gel.g_UnHashRef(t_rs.m_ref));
		t_eh.p_SetPosition2(t_rs.m_trans.m_x,t_rs.m_trans.m_y,true);
		m_slidingReservesHolder.m_root.p_AddLocalChild(t_eh.m_root);
		c_Gel t_s=(c_Gel)t_rs.p_GetChild(0);
		t_s.p_SetParent(t_eh.m_root);
		m_SetAutoPickExpressions(t_s,true,t_gx,t_gy);
	}
	public static void m_SetAutoPickState(int t_state){
		bb_generated.g_tFormation_AutoPickState.m_value=t_state;
	}
	/**
	 * Leaves the instance bare; m_UIScreen_FormationMenu_new does the setup.
	 */
	public c_UIScreen_FormationMenu(){
	}
}
