/*
 * Runs the save slot menu for three career slots numbered 0 to 2. m_UpdateSlots loads each slot's
 * player data into a scratch c_TPlayer to fill the slot tweaks, and counts the slots that loaded.
 * Loading and starting careers go through c_GameSave.m_opSaveSlot, while deletion goes through
 * m_deleteSlot2 and a confirm dialog. New careers and loads into empty slots either fade into the
 * first-time tutorial flow or open the set-up screen, depending on a tweak value.
 */
package uk.seltedor.nsfc;

class c_TScreen_SaveSlots{
    static String m_s_btn_Back;
    static String m_s_btn_Continue;
    static String m_s_btn_NewCareer;
    static String m_s_deleteSlot0;
    static String m_s_deleteSlot1;
    static String m_s_deleteSlot2;
    static String m_s_loadSlot0;
    static String m_s_loadSlot1;
    static String m_s_loadSlot2;
    /**
     * Created at most once by m_CreateScreen and released by m_OnButtonContinue.
     */
    static c_TScreen m_screen;
    /**
     * Slot chosen for deletion, held between the delete button and the confirmation; a second
     * delete press before confirming overwrites it.
     */
    static int m_deleteSlot2;

    public static int m_OnButtonBack() {
        MainMenuScreen.setUpScreen(null, true);
        return 0;
    }

    public static int m_CreateScreen() {
        // Returns without building a second screen when one already exists.
        if (m_screen!=null){
            return 0;
        }
        m_screen = c_TScreen.m_CreateScreen("saveslots", bb_empty.g_emptyString);
        return 0;
    }

    public static int m_DeleteSlot(int slot) {
        bb_std_lang.print("Delete slot: "+String.valueOf(slot));
        // An empty slot is left alone; otherwise game and replay saves are removed, global data
        // saved and every slot redisplayed.
        if (c_GameSave.m_HasSlotCareer(slot)){
            c_GameSave.m_DeleteSlotCareer(slot);
            c_ReplaySave.m_DeleteSlotCareer(slot);
            c_TPlayer.m_SaveGlobalData();
            m_UpdateSlots();
        }
        return 0;
    }

    public static void m_UpdateSlots() {
        // One fresh player object is loaded over for every slot, so slot data never goes into the
        // live game player.
        c_TPlayer player = new c_TPlayer().m_TPlayer_new();
        int slotCount = 0;
        for (int slot=0;slot<3;slot++) {
            if (c_GameSave.m_HasSlotCareer(slot)) {
                if (player.p_LoadPlayerData(slot)){
                    player.p_LoadTrophyLog(slot);
                    c_UIScreen_SaveSlots.m_SetSlotTweaksFromPlayer(slot,player);
                    // Integer average of facilities 1 to 4, clamped to 1..6: for example 3, 4, 4
                    // and 5 give 16 / 4 = 4, while all zeros give 0, raised to 1.
                    int stadiumType = (player.m_facilities[1] + player.m_facilities[2] + player.m_facilities[3] + player.m_facilities[4]) / 4;
                    c_UIScreen_SaveSlots.m_SetStadiumImage(slot,bb_math2.g_Clamp(stadiumType,1,6), player.p_GetWeatherSeason());
                    slotCount++;
                }
                else{
                    // A career that fails to load is deleted, which runs a nested m_UpdateSlots
                    // pass, and its tweaks are reset here; slotCount counts only loaded slots.
                    m_DeleteSlot(slot);
                    c_UIScreen_SaveSlots.m_ResetSlotTweaks(slot);
                }
            }
            else{
                c_UIScreen_SaveSlots.m_ResetSlotTweaks(slot);
            }
        }
        c_UIScreen_SaveSlots.m_SetSlotCount(slotCount);
    }

    public static int m_SetUpScreen() {
        bb_various.g_Applog("TScreen_SaveSlots.SetUpScreen: ");
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_TScreen.m_SetActive("saveslots",bb_empty.g_emptyString,false,0,new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        m_UpdateSlots();
        // m_opSaveSlot marks the most recent slot; m_UpdateSlots does not change it.
        c_UIScreen_SaveSlots.m_SetMostRecentSlot(c_GameSave.m_opSaveSlot);
        return 0;
    }

    public static int m_OnButtonContinue() {
        c_TScreen_SetUp.m_SetUpScreen(new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        // The next screen is set up before this one is unloaded, and m_screen receives whatever
        // p_Unload returns.
        m_screen = m_screen.p_Unload();
        return 0;
    }

    public static void m_OnButtonNewCareer() {
        // Start the new career in the first free slot
        for (int i = 0; i < 3; i++) {
            // Takes the lowest-numbered empty slot; with all three in use nothing happens.
            if (!c_GameSave.m_HasSlotCareer(i)) {
                c_GameSave.m_opSaveSlot = i;
                // A tweak output of exactly 1.0 sends the new career through the tutorial fade;
                // any other value goes straight to set-up.
                if (bb_generated.g_tFtueNoLocal_ShowWithEachCareer.p_Output() == 1.0f) {
                    TScreenFtue.onButtonEnabled();
                    c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(new c_Transition_Delayed_FTUE_Level6Home_OutAction().m_Transition_Delayed_FTUE_Level6Home_OutAction_new(), new c_Transition_Delayed_FTUE_Level6Home_InAction().m_Transition_Delayed_FTUE_Level6Home_InAction_new(), bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value, bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value), "loading", false, 0);
                } else {
                    TScreenFtue.onButtonDisabled();
                    c_TScreen_SetUp.m_SetUpScreen(new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
                }
                break;
            }
        }
    }

    public static int m_LoadSlot(int slot) {
        c_SocialHub.m_Instance2().p_CancelLocalNotifications();
        bb_std_lang.print("Load slot: "+String.valueOf(slot));
        // Recorded before branching, so an empty slot becomes the new career's slot, as in
        // m_OnButtonNewCareer.
        c_GameSave.m_opSaveSlot = slot;
        // An existing career loads through a fade transition; an empty slot follows the same
        // tutorial-or-setup choice as a new career.
        if (c_GameSave.m_HasSlotCareer(slot)) {
            c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(new c_Transition_Delayed_LoadCareer_OutAction().m_Transition_Delayed_LoadCareer_OutAction_new(), new c_Transition_Delayed_LoadCareer_InAction().m_Transition_Delayed_LoadCareer_InAction_new(), bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value, bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value), "loading", false, 0);
        } else if (bb_generated.g_tFtueNoLocal_ShowWithEachCareer.p_Output() == 1.0f) {
            TScreenFtue.onButtonEnabled();
            c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(new c_Transition_Delayed_FTUE_Level6Home_OutAction().m_Transition_Delayed_FTUE_Level6Home_OutAction_new(), new c_Transition_Delayed_FTUE_Level6Home_InAction().m_Transition_Delayed_FTUE_Level6Home_InAction_new(), bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value, bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value), "loading", false, 0);
        } else {
            TScreenFtue.onButtonDisabled();
            c_TScreen_SetUp.m_SetUpScreen(new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        }
        return 0;
    }

    public static int m_HitGadget(String controlName, String messageName) {
        if (controlName.compareTo(m_s_btn_Back)==0){
            m_OnButtonBack();
        }
        else if (controlName.compareTo(m_s_btn_Continue)==0){
            m_OnButtonContinue();
        }
        else if (controlName.compareTo(m_s_btn_NewCareer)==0){
            m_OnButtonNewCareer();
        }
        else if (controlName.compareTo(m_s_loadSlot0)==0){
            m_LoadSlot(0);
        }
        else if (controlName.compareTo(m_s_loadSlot1)==0){
            m_LoadSlot(1);
        }
        else if (controlName.compareTo(m_s_loadSlot2)==0){
            m_LoadSlot(2);
        }
        else if (controlName.compareTo(m_s_deleteSlot0)==0){
            // Each delete button records its slot and asks for confirmation; nothing is deleted
            // until m_ConfirmDeleteSlot runs.
            m_deleteSlot2 = 0;
            c_Messages.m_InstantMessage(null, "MSGINSTANT_ASSISTANT_CONFIRMDELETEGAME", null, bb_empty.g_emptyString, 0, new CallFuncConfirmDeleteSlot().m_CallFunc_ConfirmDeleteSlot_new(), 512);
        }
        else if (controlName.compareTo(m_s_deleteSlot1)==0){
            m_deleteSlot2 = 1;
            c_Messages.m_InstantMessage(null, "MSGINSTANT_ASSISTANT_CONFIRMDELETEGAME", null, bb_empty.g_emptyString, 0, new CallFuncConfirmDeleteSlot().m_CallFunc_ConfirmDeleteSlot_new(), 512);
        }
        else if (controlName.compareTo(m_s_deleteSlot2)==0){
            m_deleteSlot2 = 2;
            c_Messages.m_InstantMessage(null, "MSGINSTANT_ASSISTANT_CONFIRMDELETEGAME", null, bb_empty.g_emptyString, 0, new CallFuncConfirmDeleteSlot().m_CallFunc_ConfirmDeleteSlot_new(), 512);
        }
        return 0;
    }

    // Called once the player has confirmed the delete dialog
    public static int m_ConfirmDeleteSlot() {
        m_DeleteSlot(m_deleteSlot2);
        return 0;
    }
}
