/*
 * Drives a rename screen where the player edits the club's team name and stadium name in two input
 * boxes, then applies them through an unlocked editor, a free edit or a store purchase.
 * m_HitGadget routes each control name to a focus, clear, buy or close handler, then forwards the
 * same message to m_DOLController. The buy path stores the trimmed names in c_UIScreen_Rename
 * first, so m_OnPurchaseSuccess can apply them either at once or after a store purchase completes.
 * m_SetUpScreen sets m_showExitMessage, which gates the unsaved-changes prompt in m_OnCloseStart.
 */
package uk.seltedor.nsfc;

class c_TScreen_Rename{
    static c_DOLController_Rename m_DOLController;
    static String m_SHELL;
    static c_TInputBox m_inp_TeamName;
    static c_TInputBox m_inp_StadiumName;
    /**
     * Control names that m_HitGadget compares against the incoming controlName; a name matching
     * none of them runs no handler here but still reaches the DOL controller.
     */
    static String m_s_btn_Buy;
    static String m_s_btn_Clear;
    static String m_s_btn_Close;
    static String m_s_inp_StadiumName_HIT;
    static String m_s_inp_TeamName_HIT;
    static String m_s_loseFocus;
    static c_TScreen m_screen;
    /**
     * When true, closing with edits pending shows a confirmation instead of closing;
     * m_OnPurchaseSuccess clears it so a later m_OnCloseStart does not prompt for names just
     * applied.
     */
    static boolean m_showExitMessage;

    public static void m_Update() {
        // Only a box that is currently taking input is updated; the other is left idle.
        if (m_inp_TeamName.m_gettinginput!=0){
            m_inp_TeamName.p_Update2();
        }
        if (m_inp_StadiumName.m_gettinginput!=0){
            m_inp_StadiumName.p_Update2();
        }
    }

    public static int m_OnButtonClose(boolean force) {
        // The controller is told to close in every case, but focus is dropped and the screen
        // unloaded only when force is true; m_OnPurchaseSuccess passes false.
        m_DOLController.p_Close(force);
        if (force){
            m_inp_TeamName.p_LoseFocus(false);
            m_inp_StadiumName.p_LoseFocus(false);
            m_screen = m_screen.p_Unload();
        }
        return 0;
    }

    public static void m_CreateScreen() {
        ShowTeamName.m_sing.p_Tickle();
        ShowStadiumName.m_sing.p_Tickle();
        m_screen = c_TScreen.m_CreateScreen("rename", bb_empty.g_emptyString);
        // Both boxes share position, size and colours; the listeners attached below receive their
        // input.
        m_inp_TeamName = c_TInputBox.m_CreateInputBox("rename.inp_TeamName", 608, 32, 512, 64, 1, 0, "FFFFFF", "000000", 12, 1.0f, 0, bb_empty.g_emptyString, 4, "", "");
        m_inp_StadiumName = c_TInputBox.m_CreateInputBox("rename.inp_StadiumName", 608, 32, 512, 64, 1, 0, "FFFFFF", "000000", 15, 1.0f, 0, bb_empty.g_emptyString, 4, "", "");
        m_inp_TeamName.m_listener = new c_TeamNameInputBoxListener().m_TeamNameInputBoxListener_new();
        m_inp_StadiumName.m_listener = new StadiumNameInputBoxListener().m_StadiumNameInputBoxListener_new();
    }

    public static void m_Refresh(boolean firstTime) {
        // The label is chosen by priority: unlocked editor, then a free name edit, then store
        // prices; if neither store product exists the label stays empty.
        String buyText = bb_empty.g_emptyString;
        if (c_TPlayer.m_unlockedEditor!=0){
            buyText = bb_class_locale.g_LText("replay_SAVE_new", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_NAME)){
            buyText = bb_class_locale.g_LText("Store_Free", false, bb_class_locale.g_LLCODE_NONE);
        }
        else{
            c_Product name = c_Store.m_Inst2().p_GetProduct("ChangeName");
            c_Product unlimited = c_Store.m_Inst2().p_GetProduct("UnlimitedEditor");
            if (name!=c_ProductNull.m_Inst2()){
                buyText = name.p_GetPriceString();
                // With both products on sale the ChangeName price is shown and the name-editor
                // context hint tweak is switched on.
                if (unlimited!=c_ProductNull.m_Inst2()){
                    bb_generated.g_tContextHint_NameEditorEnabled.m_value = 1.0f;
                }
            }
            else if (unlimited!=c_ProductNull.m_Inst2()) {
                // Example: with only UnlimitedEditor on sale at price string "P", the label
                // becomes the localized Buy text plus " P"; the assistant hint appears only on the
                // refresh made by m_SetUpScreen.
                buyText = bb_class_locale.g_LText("Buy", false, bb_class_locale.g_LLCODE_NONE) + " " + unlimited.p_GetPriceString();
                if (firstTime) {
                    c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_HINTPURCHASEEDITOR", null, bb_empty.g_emptyString, 1, null, 0);
                }
            }
        }
		c_UIScreen_Rename.m_SetBuyButtonText(buyText);
    }

    public static void m_LoseFocus() {
        m_inp_TeamName.p_LoseFocus(false);
        m_inp_StadiumName.p_LoseFocus(false);
    }

    public static boolean m_ChangesMade() {
        // Counts as changed when either displayed text differs from the club's current m_tla or
        // stadium name.
        return ShowTeamName.m_sing.p_GetText3().compareTo(bb_gamestate.g_player.m_myclub.m_tla)!=0 || ShowStadiumName.m_sing.p_GetText3().compareTo(bb_gamestate.g_player.m_myclub.m_stadiumname)!=0;
    }

    public static boolean m_OnCloseStart() {
        m_LoseFocus();
        // Returning false holds the close while the confirm dialog, whose callback is tagged
        // "rename", decides the outcome; the dialog state is reset first.
        if (m_showExitMessage && m_ChangesMade()) {
            c_UIScreen_Rename.m_SetDialogState(bb_empty.g_emptyString);
            c_Messages.m_InstantMessage(null, "MSGINSTANT_ASSISTANT_CONFIRMBADGECHANGES", null, bb_empty.g_emptyString, 1, new CallFuncConfirmEditorExit().callFuncConfirmEditorExitNew("rename"), 3);
            return false;
        }
        return true;
    }

    public static void m_OnPurchaseSuccess(boolean close) {
        // Reads back the names stored by m_OnButtonBuy, so a purchase finishing later still
        // applies the text the player had when buying.
        bb_gamestate.g_player.p_ChangeTeamName(c_UIScreen_Rename.m_GetSaveTeamName());
        bb_gamestate.g_player.m_clubStadiumname = c_UIScreen_Rename.m_GetSaveStadiumName();
        // The edited flag set by m_OnButtonBuy is cleared before team tweaks are refreshed and the
        // career save is queued.
        c_UIScreen_Rename.m_SetEditedName(0.0f);
        bb_gamestate.g_player.p_UpdateTeamTweaks();
        bb_gamestate.g_player.p_QueueSaveCareer(true);
        // When another screen is on top, the names are still applied but nothing is closed.
        if (close && bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString().compareTo("rename")==0) {
            m_showExitMessage = false;
            m_OnButtonClose(false);
        }
    }

    public static void m_StadiumNameHit() {
        // Focus moves from the team box to the stadium box; m_TeamNameHit does the reverse, so the
        // two handlers never leave both boxes focused.
        m_inp_TeamName.p_LoseFocus(false);
        m_inp_StadiumName.p_SetFocus2();
    }

    public static void m_SetUpScreen() {
        // If the controller fails to initialize, nothing is reset and the exit prompt flag keeps
        // its previous value.
        if (!m_DOLController.p_InitializeDOLScreen()){
            return;
        }
        ShowTeamName.m_sing.p_Reset3();
        ShowStadiumName.m_sing.p_Reset3();
        // Focused item 0 matches neither case in m_OnButtonClear, so Clear does nothing until a
        // box is focused.
        c_UIScreen_Rename.m_SetFocusedItem(0);
        m_showExitMessage = true;
        m_Refresh(true);
    }

    public static void m_TeamNameHit() {
        m_inp_TeamName.p_SetFocus2();
        m_inp_StadiumName.p_LoseFocus(false);
    }

    public static void m_OnButtonClear() {
        int focusedItem = c_UIScreen_Rename.m_GetFocusedItem();
        // Item 1 is the team box and 2 the stadium box; both the input box and its displayed text
        // are cleared.
        if (focusedItem==1){
            m_inp_TeamName.p_Clear();
            ShowTeamName.m_sing.p_Reset3();
        }
        else if (focusedItem==2){
            m_inp_StadiumName.p_Clear();
            ShowStadiumName.m_sing.p_Reset3();
        }
    }

    public static void m_OnButtonBuy() {
        bb_std_lang.print("ui_screen_rename: OnButtonBuy");
        // With the editor unlocked the names are applied even without changes; otherwise an
        // unchanged form only gets a no-changes message.
        if (c_TPlayer.m_unlockedEditor == 0 && !m_ChangesMade()) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_IAPFAIL_NOCHANGES", null, bb_empty.g_emptyString, 1, null, 0);
            return;
        }
        c_UIScreen_Rename.m_SetEditedName(1.0f);
        // Displayed texts pass through c_TextLTR.m_LTR and are trimmed before being stored as the
        // names to save.
        c_UIScreen_Rename.m_SetSaveTeamName(c_TextLTR.m_LTR(ShowTeamName.m_sing.p_GetText3()).trim());
        c_UIScreen_Rename.m_SetSaveStadiumName(c_TextLTR.m_LTR(ShowStadiumName.m_sing.p_GetText3()).trim());
        if (c_TPlayer.m_unlockedEditor != 0) {
            m_OnPurchaseSuccess(true);
            return;
        }
        // A free name use is consumed only here, after the unlocked-editor case has returned.
        if (c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_NAME)){
            c_FreeEditorHelper.m_ConsumeUse(c_FreeEditorHelper.m_TYPE_NAME);
            m_OnPurchaseSuccess(true);
            return;
        }
        // Only fall back to the unlimited editor when the single rename product is unavailable
        c_Product single = c_Store.m_Inst2().p_GetProduct("ChangeName");
        c_Product unlimited = c_Store.m_Inst2().p_GetProduct("UnlimitedEditor");
        // Example: ChangeName missing and UnlimitedEditor present buys UnlimitedEditor; with both
        // missing the ChangeName purchase is still begun. Either way the career is quick-saved
        // first.
        if (single != c_ProductNull.m_Inst2() || unlimited == c_ProductNull.m_Inst2()) {
            bb_gamestate.g_player.p_QuickSave(false);
            c_Store.m_Inst2().p_BeginPurchase("ChangeName");
        } else {
            bb_gamestate.g_player.p_QuickSave(false);
            c_Store.m_Inst2().p_BeginPurchase("UnlimitedEditor");
        }
    }

    public static int m_HitGadget(String controlName, String additionalInfo) {
        // Branches are exclusive, so at most one handler runs per message.
        if (controlName.compareTo(m_s_inp_TeamName_HIT)==0){
            m_TeamNameHit();
        }
        else if (controlName.compareTo(m_s_inp_StadiumName_HIT)==0){
            m_StadiumNameHit();
        }
        else if (controlName.compareTo(m_s_loseFocus)==0){
            m_LoseFocus();
        }
        else if (controlName.compareTo(m_s_btn_Clear)==0){
            m_OnButtonClear();
        }
        else if (controlName.compareTo(m_s_btn_Buy)==0){
            m_OnButtonBuy();
        }
        else if (controlName.compareTo(m_s_btn_Close)==0){
            m_OnButtonClose(true);
        }
        // Every gadget message is also passed on to the DOL controller
        c_DOLController_Rename tmpC = m_DOLController;
        if (tmpC!=null){
            tmpC.p_ProcessMessage(controlName,additionalInfo);
        }
        return 0;
    }
}
