/*
 * Binds six named gadgets of the kit editor screen into static fields when the screen becomes
 * active and clears them when it is shelved. It also offers static accessors over generated tweak
 * values for the saved outfield and goalkeeper kit, the other team's colours, the current tab, the
 * selected layers and the selected colour. The accessors read and write those tweaks directly and
 * work whether or not the screen is active. The gadget helpers (dialog state, buy-button text,
 * titles, scrolling) depend on p_OnActive having filled the fields, and only m_SetDialogState
 * checks for that.
 */
package uk.seltedor.nsfc;

class c_UIScreen_KitEditor extends c_GScreen{
    static c_GGadget m_dialogRoot=null;
    static c_GGadget m_buyButton=null;
    static c_GGadget m_coloursTitle=null;
    static c_GGadget m_historyTitle=null;
    static c_GGadget m_shirtList=null;
    static c_GGadget m_goalieShirtList=null;
    /**
     * Pool instance handed back by p__Inst_Pool; m__Inst_CreatePool builds a fresh instance
     * through the same constructor chain as p__Inst_Fact.
     */
    static c_UIScreen_KitEditor m__inst_pool;
    public final c_UIScreen_KitEditor m_UIScreen_KitEditor_new(){
        super.m_GScreen_new();
        return this;
    }
    static public c_UIScreen_KitEditor m__Inst_CreatePool(){
        return new c_UIScreen_KitEditor().m_UIScreen_KitEditor_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_UIScreen_KitEditor().m_UIScreen_KitEditor_new();
    }
    @Override
    public final int p_OnActive(){
        // Each lookup stores a durable gadget in a static field, so every static helper below
        // reaches the live screen without holding an instance.
        m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
        m_buyButton=c_GGadget.m_CreateDurable(this,"BuyButton",0,0);
        m_coloursTitle=c_GGadget.m_CreateDurable(this,"ColoursTitle",0,0);
        m_historyTitle=c_GGadget.m_CreateDurable(this,"HistoryTitle",0,0);
        m_shirtList=c_GGadget.m_CreateDurable(this,"ShirtList",0,0);
        m_goalieShirtList=c_GGadget.m_CreateDurable(this,"GoalieShirtList",0,0);
        return 0;
    }
    @Override
    public final int p_Shelve(){
        // The base shelve runs first, then the static gadget references are dropped; later calls
        // to the gadget helpers other than m_SetDialogState need the fields to be set again by
        // p_OnActive.
        super.p_Shelve();
        m_dialogRoot=null;
        m_buyButton=null;
        m_coloursTitle=null;
        m_historyTitle=null;
        m_shirtList=null;
        m_goalieShirtList=null;
        return 0;
    }
    static public void m_SetDialogState(String t_state){
        // Returns quietly when the screen is not active, so callers may set the dialog state at
        // any time.
        if(m_dialogRoot==null){
            return;
        }
        c_EX_String t_expr=new c_EX_String().m_EX_String_new(t_state);
        m_dialogRoot.p_Var("state").p_Set8(t_expr);
    }
    static public void m_SetBuyButtonText(String t_text){
        // The text is written two ways, as the sub-gadget's own text and as its "buttonText"
        // string variable, so whatever reads either source shows the same label.
        c_GGadget t_target2=m_buyButton.p_CreateDisposableSubGadget("BuyButtonText",0,0);
        t_target2.p_SetText(t_text);
        c_EX_VarString t_target=bb_std_lang.as(c_EX_VarString.class,m_buyButton.p_CreateDisposableSubGadget("BuyButtonText",0,0).p_Var("buttonText"));
        t_target.m_value=t_text;
    }
    static public int m_GetKitStyle(){
        // The tweak holds a float; casting truncates it back to the int style that m_SetKitStyle
        // stored.
        return (int)(bb_generated.g_tKitEditorSaved_KitStyle.p_Output());
    }
    static public c_TweakValueColour m_GetShirtColour1Tweak(){
        return bb_generated.g_tKitEditorSaved_ShirtColour1;
    }
    static public c_TweakValueColour m_GetShirtColour2Tweak(){
        return bb_generated.g_tKitEditorSaved_ShirtColour2;
    }
    static public c_TweakValueColour m_GetShortsColourTweak(){
        return bb_generated.g_tKitEditorSaved_ShortsColour;
    }
    static public int m_GetKeeperKitStyle(){
        return (int)(bb_generated.g_tKitEditorSaved_GoalieKitStyle.p_Output());
    }
    static public c_TweakValueColour m_GetKeeperShirtColour1Tweak(){
        return bb_generated.g_tKitEditorSaved_GoalieShirtColour1;
    }
    static public c_TweakValueColour m_GetKeeperShirtColour2Tweak(){
        return bb_generated.g_tKitEditorSaved_GoalieShirtColour2;
    }
    static public c_TweakValueColour m_GetKeeperShortsColourTweak(){
        return bb_generated.g_tKitEditorSaved_GoalieShortsColour;
    }
    static public void m_SetEditedKit(int t_edited){
        // Int flags and styles are kept as floats in the tweaks, for example 1 becomes 1.0f and
        // m_GetEditedKit returns it as a float.
        bb_generated.g_tKitEditorSaved_Edited.m_value=(float)(t_edited);
    }
    static public float m_GetEditedKit(){
        return bb_generated.g_tKitEditorSaved_Edited.p_Output();
    }
    static public void m_SetEditingHomeKit(int t_home){
        bb_generated.g_tKitEditorSaved_EditingHomeKit.m_value=(float)(t_home);
    }
    static public void m_SetKitStyle(int t_style){
        bb_generated.g_tKitEditorSaved_KitStyle.m_value=(float)(t_style);
    }
    static public void m_SetKeeperKitStyle(int t_style){
        bb_generated.g_tKitEditorSaved_GoalieKitStyle.m_value=(float)(t_style);
    }
    static public boolean m_EditingKeeper(){
        // Tab values above 2 count as goalkeeper tabs, so a tab value of 3 gives true while 2
        // gives false.
        return bb_generated.g_tKitEditor_CurrentTab.p_Output()>(float)(2);
    }
    static public c_TweakValueColour m_GetOtherShirtColour1Tweak(){
        return bb_generated.g_tKitEditor_OtherShirtColour1;
    }
    static public c_TweakValueColour m_GetOtherShirtColour2Tweak(){
        return bb_generated.g_tKitEditor_OtherShirtColour2;
    }
    static public c_TweakValueColour m_GetOtherShortsColourTweak(){
        return bb_generated.g_tKitEditor_OtherShortsColour;
    }
    static public void m_SetOtherKit(String t_colshirt1,String t_colshirt2,String t_colshorts){
        // Each string is parsed into the colour held by the matching "other team" tweak, so the
        // editor can show the opposing kit beside the one being edited.
        m_GetOtherShirtColour1Tweak().m_col.p_SetFromString(t_colshirt1,0,-1);
        m_GetOtherShirtColour2Tweak().m_col.p_SetFromString(t_colshirt2,0,-1);
        m_GetOtherShortsColourTweak().m_col.p_SetFromString(t_colshorts,0,-1);
    }
    static public int m_GetKeeperSelectedLayer(){
        return (int)(bb_generated.g_tKitEditor_GoalieSelectedLayer.p_Output());
    }
    static public int m_GetSelectedLayer(){
        return (int)(bb_generated.g_tKitEditor_OutfieldSelectedLayer.p_Output());
    }
    static public void m_SetSelectedColour(String t_colour){
        bb_generated.g_tKitEditor_SelectedColour.m_col.p_SetFromString(t_colour,0,-1);
    }
    static public void m_SetSelectedColour2(c_GColour t_colour){
        // Copies the given colour into the selected-colour tweak instead of parsing a string as
        // m_SetSelectedColour does.
        bb_generated.g_tKitEditor_SelectedColour.m_col.p_Clone4(t_colour);
    }
    static public void m_SetColoursTitle(String t_title){
        m_coloursTitle.p_SetTextAll(t_title);
    }
    static public void m_SetHistoryTitle(String t_title){
        m_historyTitle.p_SetTextAll(t_title);
    }
    static public void m_ScrollToShirtPattern(int t_pattern){
        // The pattern's UI string is appended to a fixed prefix to name the row gadget; a null
        // result means there is no row to scroll to.
        c_GGadget t_gad=m_shirtList.p_CreateDisposableSubGadget("ShirtPatternUIKitStyles."+c_KitStyles.m_UIString(t_pattern),0,0);
        if(t_gad==null){
            return;
        }
        // The row's position among the list root's children is the index passed to the scrolling
        // list, and it is used only when it is below the child count.
        int t_index=m_shirtList.m_root.p_GetChildIndex(t_gad.m_root);
        if(t_index<m_shirtList.m_root.p_ChildCount()){
            c_ScrollingList t_scrollingList=bb_std_lang.as(c_ScrollingList.class,m_shirtList.p_GetElementDoodadByRef(0,"ScrollingListShirts"));
            t_scrollingList.p_ScrollTo(t_index,2,true,0.0f);
        }
    }
    static public void m_ScrollToKeeperShirtPattern(int t_pattern){
        // Mirrors m_ScrollToShirtPattern for the goalkeeper list, using the keeper UI string, its
        // own name prefix and the "ScrollingListGKShirts" doodad.
        c_GGadget t_gad=m_goalieShirtList.p_CreateDisposableSubGadget("GoalieShirtPatternUIKitStyles."+c_KitStyles.m_KeeperUIString(t_pattern),0,0);
        if(t_gad==null){
            return;
        }
        int t_index=m_goalieShirtList.m_root.p_GetChildIndex(t_gad.m_root);
        if(t_index<m_goalieShirtList.m_root.p_ChildCount()){
            c_ScrollingList t_scrollingList=bb_std_lang.as(c_ScrollingList.class,m_goalieShirtList.p_GetElementDoodadByRef(0,"ScrollingListGKShirts"));
            t_scrollingList.p_ScrollTo(t_index,2,true,0.0f);
        }
    }
}
