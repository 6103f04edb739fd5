/*
 * The match screen, whose static setters push match data out to the UI. On activation it creates
 * durable gadgets (commentary table, formation, sub-header, aggregate and penalty scores, team
 * energy, team view) and caches them, and two doodads of the commentary table, in static fields,
 * so callers need no instance. Values go out three ways: float or string tweak values in the
 * "Match" group keyed by name, fields of generated global tweak values, and text or vars on the
 * cached gadgets. Setters that use the formation, sub-header, penalty or aggregate gadgets need a
 * p_OnActive since the last p_Shelve, because shelving sets those fields to null.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Match extends c_GScreen{
    static c_UIScreen_Match m__inst_pool;
    public final c_UIScreen_Match m_UIScreen_Match_new() {
        super.m_GScreen_new();
        return this;
    }
    /**
     * Returns a new initialised instance without assigning m__inst_pool.
     */
    public static c_UIScreen_Match m__Inst_CreatePool() {
        return new c_UIScreen_Match().m_UIScreen_Match_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return c_UIScreen_Match.m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_UIScreen_Match().m_UIScreen_Match_new();
    }
    /**
     * Optional hook told when the screen becomes active and when it is revealed; when null, nobody
     * is told.
     */
    static IGScreenListener m_listener;
    /**
     * Set at the end of p_OnActive to the screen that was last activated.
     */
    static c_UIScreen_Match m_instance;
    static c_GGadget m_commenttable;
    @Override
    public final int p_OnActive() {
        // The listener runs before the gadgets below are created, so during onActive the static
        // gadget fields still hold what an earlier activation left, or null.
        if(c_UIScreen_Match.m_listener!=null){
            c_UIScreen_Match.m_listener.onActive();
        }
        // The commentary table, team energy and team view use the three-argument form without this
        // screen; the other gadgets pass the screen.
        c_UIScreen_Match.m_commenttable=c_GGadget.m_CreateDurable3("CommentaryTable",0,0);
        c_UIScreen_Match.m_pitchSlots=c_GGadget.m_CreateDurable(this,"MatchFormation",0,0);
        c_UIScreen_Match.m_subHeaderRoot=c_GGadget.m_CreateDurable(this,"SubHeaderRoot",0,0);
        c_UIScreen_Match.m_aggScoreGadg=c_GGadget.m_CreateDurable(this,"AggregateScore",0,0);
        c_UIScreen_Match.m_penaltyScoreGadg=c_GGadget.m_CreateDurable(this,"PenaltyScore",0,0);
        // m_UpdateList and m_AddCommentToList need both of these doodads, found by reference name
        // in element 0 of the commentary table.
        c_UIScreen_Match.m_list=bb_std_lang.as(c_VerticalList.class,c_UIScreen_Match.m_commenttable.p_GetElementDoodadByRef(0,"Offset"));
        c_UIScreen_Match.m_scrolllist=bb_std_lang.as(c_ScrollingList.class,c_UIScreen_Match.m_commenttable.p_GetElementDoodadByRef(0,"SList"));
        c_UIScreen_Match.m__Team_Energy=c_GGadget.m_CreateDurable3("TeamEnergy",0,0);
        c_UIScreen_Match.m_teamViewGadg=c_GGadget.m_CreateDurable3("TeamView",0,0);
        c_UIScreen_Match.m_instance=this;
        return 0;
    }
    @Override
    public final int p_OnRevealed() {
        if(c_UIScreen_Match.m_listener!=null){
            c_UIScreen_Match.m_listener.onRevealed();
        }
        return 0;
    }
    static c_GGadget m_pitchSlots;
    static c_GGadget m_subHeaderRoot;
    static c_GGadget m_penaltyScoreGadg;
    static c_GGadget m_aggScoreGadg;
    @Override
    public final int p_Shelve() {
        // Only these four are cleared; the commentary table, its two list doodads, team energy,
        // team view and m_instance keep their references across shelving.
        c_UIScreen_Match.m_pitchSlots=null;
        c_UIScreen_Match.m_subHeaderRoot=null;
        c_UIScreen_Match.m_penaltyScoreGadg=null;
        c_UIScreen_Match.m_aggScoreGadg=null;
        super.p_Shelve();
        return 0;
    }
    public static void m_SetNormTimRemaining(float t_time) {
        bb_generated.g_tMatch_NormTimeRemaining.m_value=t_time;
    }
    public static int m_SetTeamEnergy(int t_index,int t_nrg) {
        // The key is built from the index: index 1 gives "Team1Energy", the same pattern as
        // "Team1Score".
        c_TweakValueFloat.m_Set("Match","Team"+String.valueOf(t_index)+"Energy",t_nrg);
        return 0;
    }
    static c_GGadget m__Team_Energy;
    public static int m_SetPossession(int t_controllingTeam,int t_percent) {
        bb_generated.g_tMatch_ControllingTeam.m_value=t_controllingTeam;
        bb_generated.g_tMatch_Possession.m_value=t_percent;
        return 0;
    }
    public static int m_SetState(int t_state) {
        c_TweakValueFloat.m_Set("Match","State",t_state);
        return 0;
    }
    public static int m_SetTacticsButtonState(boolean t_state) {
        // The flag is stored as the float 1 or 0; the other boolean setters do the same.
        c_TweakValueFloat.m_Set("Match","TacticsEnabled",(float)(t_state?1:0));
        return 0;
    }
    static c_VerticalList m_list;
    static c_ScrollingList m_scrolllist;
    // Keeps the commentary scrolled to the newest entry unless the user is scrolling it.
    public static void m_UpdateList() {
        // Every child of the table root is re-stacked first. The list then jumps to the bottom
        // only when touch 0 is up and the raw vertical stick value at index 1 is under 0.8 in
        // size, so -0.9 counts as the user scrolling and 0.5 does not.
        m_list.p_OffsetChildren(m_commenttable.m_root);
        if(bb_input.g_TouchDown(0)==0 && bb_math2.g_Abs2(ControllerUI.joyYRawState[1])<0.8f){
            m_scrolllist.p_ScrollToBottom();
        }
    }
    public static int m_AddCommentToList(c_GGadget t_c) {
        // The comment becomes a local child of the table, then the whole list is laid out again.
        m_commenttable.p_AddLocalChild2(t_c);
        m_UpdateList();
        return 0;
    }
    public static int m_SetTeamScores(int t_score1,int t_score2) {
        c_TweakValueFloat.m_Set("Match","Team1Score",t_score1);
        c_TweakValueFloat.m_Set("Match","Team2Score",t_score2);
        return 0;
    }
    public static void m_SetPenaltyScore(String t_penaltyScore) {
        m_penaltyScoreGadg.p_SetText(t_penaltyScore);
    }
    public static void m_SetCycleSubHeader(int t_cycle) {
        m_subHeaderRoot.p_Var("cycle").p_Set18(t_cycle);
    }
    public static void m_SetAggregateScore(String t_aggScore) {
        m_aggScoreGadg.p_SetText(t_aggScore);
    }
    public static void m_SetResultsState(int t_result) {
        bb_generated.g_tMatch_ResultsState.m_value=t_result;
    }
    public static int m_SetHalf(int t_h) {
        c_TweakValueFloat.m_Set("Match","Half",t_h);
        return 0;
    }
    public static void m_SetNRGCardsAreaEnabled(boolean t_enabled) {
        bb_generated.g_tMatch_NRGCardsEnabled.m_value=(float)(t_enabled?1:0);
    }
    public static void m_UpdateNRGCardsArea(int t_count25,int t_count50,int t_count75,c_Card t_card25,c_Card t_card50,c_Card t_card75) {
        bb_generated.g_tMatch_NRG25CardsCount.m_value=t_count25;
        bb_generated.g_tMatch_NRG50CardsCount.m_value=t_count50;
        bb_generated.g_tMatch_NRG75CardsCount.m_value=t_count75;
        // Each count goes to its own global, and each card goes into its named slot with an empty
        // string as the third argument.
        c_CardEngine.m_Get().p_SetSlotCard("Energy25CardSlot",t_card25,bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_SetSlotCard("Energy50CardSlot",t_card50,bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_SetSlotCard("Energy75CardSlot",t_card75,bb_empty.g_emptyString);
    }
    public static void m_UpdateTeamTalkArea(boolean t_enabled,int t_count) {
        bb_generated.g_tMatch_TeamTalkEnabled.m_value=(float)(t_enabled?1:0);
        bb_generated.g_tMatch_TeamTalkCount.m_value=t_count;
        // The team talk slot always gets a new manager card built from fixed arguments, whatever
        // t_enabled and t_count are.
        c_CardEngine.m_Get().p_SetSlotCard("TeamTalkSlot",new c_ManagerCard().m_ManagerCard_new(101,0,0),bb_empty.g_emptyString);
    }
    public static int m_SetSpeed(int t_speed) {
        c_TweakValueFloat.m_Set("Match","Speed",t_speed);
        return 0;
    }
    public static void m_SetShowNRGUpsell(int t_show) {
        bb_generated.g_tMatch_ShowNRGUpsell.m_value=t_show;
    }
    public static void m_SetShowRetriesUpsell(int t_show,String t_desc) {
        bb_generated.g_tMatch_ShowRetriesUpsell.m_value=t_show;
        bb_generated.g_tMatch_RetriesUpsellDesc.m_value=t_desc;
    }
    public static int m_SetTime(int t_min,int t_secs) {
        c_TweakValueFloat.m_Set("Match","TimeMins",t_min);
        c_TweakValueFloat.m_Set("Match","TimeSecs",t_secs);
        return 0;
    }
    static c_GGadget m_teamViewGadg;
    public static void m_SetTeamViewButtonText(String t_text) {
        // The team view gadget's "BUTTONTEXT" var is cast to a string var and its value is written
        // directly.
        bb_std_lang.as(c_EX_VarString.class,m_teamViewGadg.p_Var("BUTTONTEXT")).m_value=t_text;
    }
    public static void m_ForceUpdateTeamEnergyBar() {
        // Before the first activation the field is null, so the call then does nothing.
        if(c_UIScreen_Match.m__Team_Energy!=null){
            c_UIScreen_Match.m__Team_Energy.p_Var("reset").p_Set18(1);
        }
    }
    public static void m_SetShowTeamTalkUpsell(int t_show) {
        bb_generated.g_tMatch_ShowTeamTalkUpsell.m_value=t_show;
    }
    public static float m_GetTeamTalkAreaEnabled() {
        // Reads the output of the same global that m_UpdateTeamTalkArea writes.
        return bb_generated.g_tMatch_TeamTalkEnabled.p_Output();
    }
    public static void m_SetDraggingTeamTalkCard(boolean t_dragging) {
        bb_generated.g_tMatch_DraggingTeamTalkCard.m_value=(float)(t_dragging?1:0);
    }
    public static float m_GetNRGCardsAreaEnabled() {
        return bb_generated.g_tMatch_NRGCardsEnabled.p_Output();
    }
    public static int m_SetTeamDetails(int t_index,c_TBase_Team t_t) {
        // Three string tweak values per team: the abbreviation passed through c_TextLTR.m_LTR as
        // Team<i>Name, and the two label colours as Team<i>Col and Team<i>Col2.
        c_TweakValueString.m_Set("Match","Team"+String.valueOf(t_index)+"Name",c_TextLTR.m_LTR(t_t.m_tla));
        c_TweakValueString.m_Set("Match","Team"+String.valueOf(t_index)+"Col",t_t.m_labelcolour);
        c_TweakValueString.m_Set("Match","Team"+String.valueOf(t_index)+"Col2",t_t.m_labelcolour2);
        return 0;
    }
    public static void m_SetWorkRate(int t_workrate) {
        bb_generated.g_tMatch_WorkRate.m_value=t_workrate;
    }
    public static int m_SetMatchFocus(int t_focus) {
        bb_generated.g_tMatch_Focus.m_value=t_focus;
        return 0;
    }
}
