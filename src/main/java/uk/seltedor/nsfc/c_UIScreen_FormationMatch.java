/*
 * Pushes formation-screen data into Formation tweak values and shows or hides marker gadgets
 * looked up by name. The screen keeps no state of its own: activating does nothing and shelving
 * only calls the base class. Callers set opponent details, player counts, match state,
 * substitutions and the selected preset through these static setters. Several of them return 0 and
 * have no other result.
 */
package uk.seltedor.nsfc;

class c_UIScreen_FormationMatch extends c_GScreen{
	public final c_UIScreen_FormationMatch m_UIScreen_FormationMatch_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_UIScreen_FormationMatch m__inst_pool;
	public static c_UIScreen_FormationMatch m__Inst_CreatePool(){
		return new c_UIScreen_FormationMatch().m_UIScreen_FormationMatch_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_FormationMatch().m_UIScreen_FormationMatch_new();
	}
	@Override public final int p_OnActive(){
		return 0;
	}
	@Override public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
	public static int m_SetFormationChanged(boolean changed){
		// The boolean is stored as 1 or 0 because tweak values here are floats.
		c_TweakValueFloat.m_Set("Formation","ChangesMade",(float)((changed)?1:0));
		return 0;
	}
	public static int m_SetState(String entryPoint,int matchState){
		c_TweakValueString.m_Set("Formation","EntryPoint",entryPoint);
		c_TweakValueFloat.m_Set("Formation","MatchState",(float)(matchState));
		return 0;
	}
	public static int m_SetNextMatchLocation(boolean isHome){
		if(isHome){
			// The label is localised text looked up by key, with no language code forced.
			c_TweakValueString.m_Set("Formation","MatchLocation",bb_class_locale.g_LText("sla_HomeTeam",false,bb_class_locale.g_LLCODE_NONE));
		}else{
			c_TweakValueString.m_Set("Formation","MatchLocation",bb_class_locale.g_LText("sla_AwayTeam",false,bb_class_locale.g_LLCODE_NONE));
		}
		return 0;
	}
	public static int m_SetNextOpponentInfo(c_TClub opponent){
		// The team name passes through m_LTR before storage. The shirt colours get a fixed suffix
		// of ten F characters before they are set as colour values.
		c_TweakValueString.m_Set("Formation","OppTeamName",c_TextLTR.m_LTR(opponent.m_tla));
		c_TweakValueString.m_Set("Formation","OppTeamFormation",opponent.p_GetFormation().p_GetStringTacticName());
		c_TweakValueColour.m_Set("Formation","OppTeamCol1",opponent.m_colshirthome1+"FFFFFFFFFF");
		c_TweakValueColour.m_Set("Formation","OppTeamCol2",opponent.m_colshirthome2+"FFFFFFFFFF");
		// The league name comes from the opponent's league competition and is written straight
		// into the generated tweak object.
		String competitionLTR=c_TextLTR.m_LTR(c_TCompetition.m_SelectById(opponent.m_leagueid).m_name);
		bb_generated.g_tFormation_OppLeagueName.m_value=competitionLTR;
		return 0;
	}
	public static void m_SetInjuredCount(int noofInjured){
		c_TweakValueFloat.m_Set("Formation","InjuredCount",(float)(noofInjured));
	}
	public static void m_SetBannedCount(int noofBanned){
		c_TweakValueFloat.m_Set("Formation","BannedCount",(float)(noofBanned));
	}
	public static void m_SetOutOfPositionCount(int noofOutOf){
		c_TweakValueFloat.m_Set("Formation","OutOfPositionCount",(float)(noofOutOf));
	}
	public static void m_SetRookieCount(int noofRookies){
		// Unlike the counts above, this one is written directly to a generated tweak object rather
		// than looked up by group and name.
		bb_generated.g_tFormation_RookieCount.m_value=(float)(noofRookies);
	}
	public static void m_ShowSubbedMadeMarker(FormationMatchSubbedData subbedData){
		// The marker index is offSelNo minus 10, e.g. offSelNo 13 selects SubbedMarker3. Its Made
		// child gets the incoming player's name and is shown, while NotMade is hidden.
		c_GGadget made_marker=c_GGadget.m_CreateDisposable3("SubbedMarker"+String.valueOf(subbedData.offSelNo-10),0,0);
		c_GGadget made_gadget=made_marker.p_CreateDisposableSubGadget("Made",0,0);
		made_gadget.p_CreateDisposableSubGadget("PlayerName",0,0).p_SetText(subbedData.onLName);
		made_gadget.p_Show();
		made_marker.p_CreateDisposableSubGadget("NotMade",0,0).p_Hide();
	}
	public static void m_AddReserveCard(String sid){
	}
	public static void m_ClearReserves(){
	}
	public static c_Gel m_GetReserveCard(int n){
		return null;
	}
	public static int m_OffsetReserves(){
		return 0;
	}
	public static c_GGadget m_GetCard(String sid,int id){
		// Ids 1 to 10 are looked up as children of the Formation gadget; any other id, including 0
		// or 11 and above, is looked up as a top-level gadget named sid.
		if(id>0 && id<11){
			return c_GGadget.m_CreateDisposable3("Formation",0,0).p_CreateDisposableSubGadget(sid,0,0);
		}else{
			return c_GGadget.m_CreateDisposable3(sid,0,0);
		}
	}
	public static int m_UpdateSubsLeft(int subsLeft){
		c_TweakValueFloat.m_Set("Formation","SubsLeft",(float)(subsLeft));
		return 0;
	}
	public static int m_TriggerOverSubsAttempt(){
		// Sets the over-limit flag to 1; this method has no path that sets it back.
		c_TweakValueFloat.m_Set("Formation","OverSubsAttempt",1.0f);
		return 0;
	}
	public static void m_ShowSubbedNotMadeMarker(int id){
		// Mirror of the made marker: for the given index, Made is hidden and NotMade is shown.
		c_GGadget marker=c_GGadget.m_CreateDisposable3("SubbedMarker"+String.valueOf(id),0,0);
		marker.p_CreateDisposableSubGadget("Made",0,0).p_Hide();
		marker.p_CreateDisposableSubGadget("NotMade",0,0).p_Show();
	}
	public static void m_ShowSubbedNotMadeMarker2(FormationMatchSubbedData subbedData){
		// Uses the same offSelNo minus 10 mapping as m_ShowSubbedMadeMarker, so both address the
		// same marker gadget.
		c_UIScreen_FormationMatch.m_ShowSubbedNotMadeMarker(subbedData.offSelNo-10);
	}
	public static void m_ShowTacticsUpsell(boolean show){
		// The boolean is stored as 1 or 0 in the generated tweak object.
		bb_generated.g_tFormation_ShowTacticsUpsell.m_value=(float)((show)?1:0);
	}
	public static void m_SetCurrentTab(int tabId){
		bb_generated.g_tFormation_CurrentTab.m_value=(float)(tabId);
	}
	public static int m_SetSelectedPreset(String presetName,int newPresetId){
		// The preset name and id are written as two separate tweak values in the Formation group.
		c_TweakValueString.m_Set("Formation","SelectedPreset",presetName);
		c_TweakValueFloat.m_Set("Formation","SelectedPresetId",(float)(newPresetId));
		return 0;
	}
}
