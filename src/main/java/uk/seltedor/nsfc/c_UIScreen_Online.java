/*
 * Runs the online league screen, which shows a points table and a financial table of teams.
 * p_OnActive looks up the two list gadgets and four row templates and caches them in static
 * fields. p_Shelve sets them back to null, so the static helpers only work while the screen is
 * active. Callers clear a list, add one row per team by cloning either the player or the
 * non-player template, then call the matching update method so the vertical list lays the rows
 * out. Combo, tab and sort state is passed through bb_generated tweakable values, which hold
 * floats.
 */
package uk.seltedor.nsfc;

//--------------------------------------------------------------------------------------------------------------------
// UI for ONLINE management.
//--------------------------------------------------------------------------------------------------------------------
class c_UIScreen_Online extends c_GScreen{
	/**
	 * Initialiser chained to the base screen set-up; it returns this so creation and set-up fit in
	 * one expression.
	 */
	public final c_UIScreen_Online m_UIScreen_Online_new(){
		super.m_GScreen_new();
		return this;
	}
	/**
	 * Builds the pooled instance; p__Inst_Fact makes further instances the same way.
	 */
	public static c_UIScreen_Online m__Inst_CreatePool(){
		return (new c_UIScreen_Online().m_UIScreen_Online_new());
	}
	static c_UIScreen_Online m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_UIScreen_Online().m_UIScreen_Online_new());
	}
	/**
	 * Static handles shared by every static helper below; they are only non-null between
	 * p_OnActive and p_Shelve.
	 */
	static c_GGadget m_pointsList;
	static c_GGadget m_financialList;
	
	/**
	 * The "Player" templates style the row flagged as this player's team, and the others style
	 * every other row.
	 */
	static c_GTemplate m_playerPointsTemplate;
	static c_GTemplate m_nonPlayerPointsTemplate;
	
	static c_GTemplate m_playerFinancialTemplate;
	static c_GTemplate m_nonPlayerFinancialTemplate;
	
	@Override
	public final int p_OnActive(){
		super.p_OnActive();
		c_UIScreen_Online.m_pointsList=c_GGadget.m_CreateDurable(this,"PointsList",0,0);
		c_UIScreen_Online.m_financialList=c_GGadget.m_CreateDurable(this,"FinancialList",0,0);
		c_UIScreen_Online.m_playerPointsTemplate=c_GTemplate.createDurable(this,"PlayerPointsEntry",0,0);
		c_UIScreen_Online.m_nonPlayerPointsTemplate=c_GTemplate.createDurable(this,"PointsEntry",0,0);
		c_UIScreen_Online.m_playerFinancialTemplate=c_GTemplate.createDurable(this,"PlayerFinancialEntry",0,0);
		c_UIScreen_Online.m_nonPlayerFinancialTemplate=c_GTemplate.createDurable(this,"FinancialEntry",0,0);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		// Dropping the handles releases the screen's gadgets; a helper called after this
		// dereferences null.
		c_UIScreen_Online.m_pointsList=null;
		c_UIScreen_Online.m_financialList=null;
		c_UIScreen_Online.m_playerPointsTemplate=null;
		c_UIScreen_Online.m_nonPlayerPointsTemplate=null;
		c_UIScreen_Online.m_playerFinancialTemplate=null;
		c_UIScreen_Online.m_nonPlayerFinancialTemplate=null;
		return 0;
	}
	public static void m_SetComboSelected(int t_selected){
		// The tweakables store floats, so ints are widened here and truncated back by the getters:
		// 2 is stored as 2.0f and reads back as 2.
		bb_generated.g_tOnline_ViewComboSelected.m_value=(float)(t_selected);
	}
	public static void m_SetComboReadout(String t_readout){
		bb_generated.g_tOnline_ViewComboReadout.m_value=t_readout;
	}
	public static void m_SetPointsSortType(int t_type){
		bb_generated.g_tOnlinePoints_SortingBy.m_value=(float)(t_type);
	}
	public static void m_SetPointsSortReversed(int t_reversed){
		bb_generated.g_tOnlinePoints_SortingReversed.m_value=(float)(t_reversed);
	}
	public static void m_SetFinancialSortType(int t_type){
		bb_generated.g_tOnlineFinancial_SortingBy.m_value=(float)(t_type);
	}
	public static void m_SetFinancialSortReversed(int t_reversed){
		bb_generated.g_tOnlineFinancial_SortingReversed.m_value=(float)(t_reversed);
	}
	public static int m_GetTab(){
		return (int)bb_generated.g_tOnline_CurrentTab.p_Output();
	}
	public static int m_GetPointsSortType(){
		return (int)bb_generated.g_tOnlinePoints_SortingBy.p_Output();
	}
	public static boolean m_IsPointsSortReversed(){
		// Reversed only when the output is exactly 1.0f; 0, 2 or any other value reads as not
		// reversed.
		return bb_generated.g_tOnlinePoints_SortingReversed.p_Output()==1.0f;
	}
	public static void m_ClearPoints(){
		// Shelves every existing row under the list root so a fresh set can be added.
		c_UIScreen_Online.m_pointsList.m_root.p_ShelveChildren();
	}
	/**
	 * Shows one of three child icons for a single result code: 3 shows child 0, 1 shows child 1
	 * and 0 shows child 2; any other code shows none. Always returns 0.
	 */
	public static int m_SetMatchForm(c_Gel t_ge,int t_form){
		if(t_form==3){
			bb_std_lang.as(c_Gel.class,t_ge.p_GetChild(0)).p_Show();
		}else{
			if(t_form==1){
				bb_std_lang.as(c_Gel.class,t_ge.p_GetChild(1)).p_Show();
			}else{
				if(t_form==0){
					bb_std_lang.as(c_Gel.class,t_ge.p_GetChild(2)).p_Show();
				}
			}
		}
		return 0;
	}
	/**
	 * t_form needs at least five codes; code i drives element i of the row's "Form" sub-gadget,
	 * and a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public static int m_SetTeamForm(c_GGadget t_inst,int[] t_form){
		c_GGadget t_formGadget=t_inst.p_CreateDisposableSubGadget("Form",0,0);
		c_UIScreen_Online.m_SetMatchForm(t_formGadget.p_GetElement(0),t_form[0]);
		c_UIScreen_Online.m_SetMatchForm(t_formGadget.p_GetElement(1),t_form[1]);
		c_UIScreen_Online.m_SetMatchForm(t_formGadget.p_GetElement(2),t_form[2]);
		c_UIScreen_Online.m_SetMatchForm(t_formGadget.p_GetElement(3),t_form[3]);
		c_UIScreen_Online.m_SetMatchForm(t_formGadget.p_GetElement(4),t_form[4]);
		return 0;
	}
	public static void m_AddPointsEntry(c_OnlinePointsData t_entry){
		c_GGadget t_cloned;
		if(t_entry.m_isThisPlayer){
			t_cloned=c_UIScreen_Online.m_playerPointsTemplate.p_CloneDisposable();
		}else{
			t_cloned=c_UIScreen_Online.m_nonPlayerPointsTemplate.p_CloneDisposable();
		}
		// Each column is found by name in the cloned row; numbers pass through m_LTR2 and the team
		// name through m_LTR before being set as text.
		t_cloned.p_CreateDisposableSubGadget("Pos",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_pos));
		t_cloned.p_CreateDisposableSubGadget("Name",0,0).p_SetText(c_TextLTR.m_LTR(t_entry.m_teamname));
		t_cloned.p_CreateDisposableSubGadget("Played",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_played));
		t_cloned.p_CreateDisposableSubGadget("Won",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_wonCount));
		t_cloned.p_CreateDisposableSubGadget("Drawn",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_drawCount));
		t_cloned.p_CreateDisposableSubGadget("Lost",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_lossCount));
		t_cloned.p_CreateDisposableSubGadget("GoalsFor",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_goalsFor));
		t_cloned.p_CreateDisposableSubGadget("GoalsAgainst",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_goalsAgainst));
		t_cloned.p_CreateDisposableSubGadget("GoalsDifference",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_goalsDiff));
		t_cloned.p_CreateDisposableSubGadget("Points",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_totalPoints));
		// Builds the team badge inside this row's "TeamBadge" element from the entry's badge data.
		new c_BadgeController().m_BadgeController_new("GameScreen","TeamBadge",t_cloned).p_GenerateBadge(t_entry.m_badge);
		c_UIScreen_Online.m_SetTeamForm(t_cloned,t_entry.m_form);
		// Appending only attaches the row; it is not positioned until m_UpdatePointsList runs.
		c_UIScreen_Online.m_pointsList.p_AddLocalChild2(t_cloned);
	}
	public static void m_UpdatePointsList(){
		// Re-runs the "VerticalList" doodad over all rows under the list root, so call it once
		// after a batch of adds.
		c_UIScreen_Online.m_pointsList.p_GetElementDoodadByRef(0,"VerticalList").p_Update4(c_UIScreen_Online.m_pointsList.m_root);
	}
	public static int m_GetFinancialSortType(){
		return (int)bb_generated.g_tOnlineFinancial_SortingBy.p_Output();
	}
	public static boolean m_IsFinancialSortReversed(){
		return bb_generated.g_tOnlineFinancial_SortingReversed.p_Output()==1.0f;
	}
	public static void m_ClearFinancial(){
		c_UIScreen_Online.m_financialList.m_root.p_ShelveChildren();
	}
	public static void m_AddFinancialEntry(c_OnlineFinancialData t_entry){
		c_GGadget t_cloned;
		if(t_entry.m_isThisPlayer){
			t_cloned=c_UIScreen_Online.m_playerFinancialTemplate.p_CloneDisposable();
		}else{
			t_cloned=c_UIScreen_Online.m_nonPlayerFinancialTemplate.p_CloneDisposable();
		}
		t_cloned.p_CreateDisposableSubGadget("Pos",0,0).p_SetText(c_TextLTR.m_LTR2(t_entry.m_pos));
		t_cloned.p_CreateDisposableSubGadget("Name",0,0).p_SetText(c_TextLTR.m_LTR(t_entry.m_teamname));
		// Money columns are formatted by g_GetStringNumberWithCommas instead of m_LTR2.
		t_cloned.p_CreateDisposableSubGadget("Facilities",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(t_entry.m_facilities));
		t_cloned.p_CreateDisposableSubGadget("Squad",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(t_entry.m_squad));
		t_cloned.p_CreateDisposableSubGadget("Staff",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(t_entry.m_staff));
		t_cloned.p_CreateDisposableSubGadget("Cards",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(t_entry.m_cards));
		t_cloned.p_CreateDisposableSubGadget("Cash",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(t_entry.m_cash));
		t_cloned.p_CreateDisposableSubGadget("Total",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(t_entry.m_total));
		new c_BadgeController().m_BadgeController_new("GameScreen","TeamBadge",t_cloned).p_GenerateBadge(t_entry.m_badge);
		// Financial rows get a badge but no form strip, unlike points rows.
		c_UIScreen_Online.m_financialList.p_AddLocalChild2(t_cloned);
	}
	public static void m_UpdateFinancialList(){
		// Lays out the financial rows the same way the points list is laid out.
		c_UIScreen_Online.m_financialList.p_GetElementDoodadByRef(0,"VerticalList").p_Update4(c_UIScreen_Online.m_financialList.m_root);
	}
}
