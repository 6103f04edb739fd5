/*
 * Drives the squad screen: it builds the full squad list and two combo controllers, then routes
 * button ids to list actions. m_SetUpScreen creates the screen lazily, registering a card listener
 * under "squad", then activates the screen and rebuilds the list. m_HitGadget compares the id
 * against the button-id fields in turn and acts only on the first match. m_OnApplyCard applies a
 * dragged card to a player's card slot, then refreshes that player's row in the list.
 */
package uk.seltedor.nsfc;

class c_TScreen_Squad{

    static String m_s_btn_Back;
    static String m_s_cmb_Open;
    static String m_s_cmb_Close;
    static String m_s_cmb_View;

    static String m_s_rcmb_Open;
    static String m_s_rcmb_Close;
    static String m_s_rcmb_Filter;


    static String m_s_btn_Sort;
    static String m_s_btn_SortSkill;
    static String m_s_btn_ViewPlayer;

    static c_ComboController m_comboController;
    static c_ComboController m_roleComboController;
    static c_FullSquadListController m_fullSquadList;
    static c_TScreen m_screen;

    public static void m_SetupList(boolean rebuildTweaks){
        // The cached formation is refreshed before the list is built from the squad.
        bb_gamestate.g_player.m_myclub.p_GetCachedFormation(true);
        m_fullSquadList.p_Init5("SquadList", bb_gamestate.g_player.m_list_squad, "PlayerList", rebuildTweaks, "GameScreen");

        // Both controllers are recreated on every setup, so any earlier combo state is discarded.
        m_comboController=new c_ComboController().initComboController();
        m_comboController.p_SetUp4(c_ComboController.m_SHELL);

        m_roleComboController=new c_ComboController().initComboController();
        m_roleComboController.p_SetUp4(c_ComboController.m_SHELL);
    }

    public static void m_HighlightPlayer(c_Person_Player player){
        // The player id is appended straight onto the message name, so id 42 sends
        // "profileplayer.highlightPlayer42" with an empty payload.
        Post.send("profileplayer.highlightPlayer"+String.valueOf(player.m_id), bb_empty.g_emptyString);
    }

    public static void m_OnButtonBack(){
        c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, new c_Transition_SideMenu_Pop().m_Transition_SideMenu_Pop_new(), false, 1, true,c_TScreen_FormationMenu.m_currentep);
    }


    public static int m_CreateScreen(){
        m_screen= c_TScreen.m_CreateScreen("squad", bb_empty.g_emptyString);

        c_CardEngine.m_Get().p_AddListener2("squad", new SquadListFaceListener().init());

        return 0;
    }


    public static int m_SetUpScreen(c_Transition_Base transition){
        if (m_screen==null){m_CreateScreen();}
        c_TScreen.m_SetActive("squad", bb_empty.g_emptyString, true, 0, transition);

        m_SetupList(true);

        // The debug tweak records the squad's total energy as it stands at setup; nothing else in
        // this class updates it.
        bb_generated.g_tDebug_TotalSquadEnergy.m_value=bb_gamestate.g_player.p_GetTotalSquadEnergy();

        return 0;
    }


    public static int m_HitGadget(String id, String payload){
        if (id.compareTo(m_s_btn_Back)==0){m_OnButtonBack();}
        else if (id.compareTo(m_s_cmb_Open)==0){m_comboController.p_PopulateCombo("GameScreen", payload);m_comboController.showCombo();}
        else if (id.compareTo(m_s_cmb_Close)==0){m_comboController.hideCombo();}
        else if (id.compareTo(m_s_cmb_View)==0){
            // The selected view index comes from the combo tweak's output and is truncated to an
            // int.
            int view = (int) bb_generated.g_tSquad_ViewComboSelected.p_Output();
            m_fullSquadList.p_OnChangeView(view, true);
            m_comboController.hideCombo();
        }
        else if (id.compareTo(m_s_rcmb_Open)==0){m_roleComboController.p_PopulateCombo("GameScreen", payload);m_roleComboController.showCombo();}
        else if (id.compareTo(m_s_rcmb_Close)==0){m_roleComboController.hideCombo();}
        else if (id.compareTo(m_s_rcmb_Filter)==0){m_fullSquadList.p_OnComboFilter();m_roleComboController.hideCombo();}
        else if (id.compareTo(m_s_btn_ViewPlayer)==0){m_fullSquadList.p_OnRowClicked(bb_numberparser.g_TryStrToInt(payload), true, "squad");}
        else if (id.compareTo(m_s_btn_Sort)==0){
            // The payload has the form "filter|mode", so "3|1" sorts by filter 3 in mode 1.
            // Payloads with fewer than two parts are ignored, and any parts after the second are
            // unused.
            String[] data=(bb_std_lang.split(payload, "|"));
            if (bb_std_lang.length(data)<2){return 0;}
            int filter=bb_numberparser.g_TryStrToInt(data[0]);
            int mode=bb_numberparser.g_TryStrToInt(data[1]);
            m_fullSquadList.p_OnSortBy(filter, true, mode);
        }
        else if (id.compareTo(m_s_btn_SortSkill)==0){
            // This uses the same "id|mode" format, with a skill attribute id in the first part.
            String[] data=(bb_std_lang.split(payload, "|"));
            if (bb_std_lang.length(data)<2){return 0;}
            int attrid=bb_numberparser.g_TryStrToInt(data[0]);
            int mode=bb_numberparser.g_TryStrToInt(data[1]);
            m_fullSquadList.p_OnSortBySkill(attrid, true, mode);
        }


        return 0;
    }

    public static boolean m_OnApplyCard(String draggedid, String idDraggedLinkedTo){
        c_CardSlotData sourceSlot = c_CardEngine.m_Get().p_GetSlot(draggedid);
        c_CardSlotData targetSlot = c_CardEngine.m_Get().p_GetSlot(idDraggedLinkedTo);

        // If either id has no slot, nothing is applied and the drop is rejected.
        if (targetSlot==null || sourceSlot==null) {return false;}

        c_PlayerCard pcard= bb_std_lang.as(c_PlayerCard.class, targetSlot.p_GetCard());
        c_Person_Player player = pcard.p_GetPlayer();

        // academy prospects and players of other clubs cannot be boosted
        if (player.m_prospect==2 || player.m_clubid!= bb_gamestate.g_player.m_myclub.m_id) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_INVALIDBOOSTTARGET", null, bb_empty.g_emptyString, 1, null, 0);
            return false;
        }

        c_Card displaycard=sourceSlot.p_GetCard();

        // The result of the apply is returned, but the row refresh and the focus drop below run
        // whether or not it succeeded.
        boolean ok=bb_gamestate.g_player.p_ApplyCard(pcard, displaycard, targetSlot.p_GetId());
        m_fullSquadList.p_UpdateEntryByPlayerId(player.m_id);

        c_TScreen_CardActionMessage.m_FocusLost();
        return ok;
    }
}
