/*
 * Runs the staff screen: it shows staff rating, energy and happiness, hosts a coaching layout, and
 * on continue advances club state after a match. m_SetUpScreen must run before m_Refresh, m_Update
 * or continue, because it creates the layout they use. m_OnButtonContinue resets the match-played
 * flag, updates staff and contracts, shortens sponsor terms, advances construction, sends
 * analytics, saves outside the FTUE, queues an interstitial ad and returns home. m_HitGadget
 * handles the fixed button ids and passes anything else to the coaching layout.
 */
package uk.seltedor.nsfc;

class c_TScreen_Staff{
    static String m_s_btn_Back;
    static String m_s_btn_Continue;
    static String m_s_btn_Overview;

    static String m_s_btn_HireList;
    static String m_s_btn_OpenStaff;
    static String m_s_btn_Buy;


    static c_TScreen m_screen;
    static c_LayoutController_Coaching m_coachingLayout;

    public static void m_UpdateCurrentStaffTweaks(){
        c_UIScreen_Staff.m_SetStaffRating(bb_gamestate.g_player.p_GetStaffRating());
        c_UIScreen_Staff.m_SetStaffEnergy(bb_gamestate.g_player.p_GetStaffEnergy());
        c_UIScreen_Staff.m_SetStaffHappiness(bb_gamestate.g_player.p_GetStaffHappiness());
    }

    public static void m_Refresh(){
        m_UpdateCurrentStaffTweaks();
        m_coachingLayout.p_UpdateSlots();
    }

    public static int m_Update(){
        m_coachingLayout.p_Update2();

        return 0;
    }

    public static int m_CreateScreen(){
        m_screen= c_TScreen.m_CreateScreen("staff", bb_empty.g_emptyString);

        c_CardEngine.m_Get().p_AddListener2("staff", new c_StaffCardsListener().m_StaffCardsListener_new());


        return 0;
    }

    public static int m_SetUpScreen(boolean postmatch, c_Transition_Base transition){
        if (m_screen==null){m_CreateScreen();}
        c_TScreen.m_SetActive("staff", bb_empty.g_emptyString, false, 0, transition);


        m_UpdateCurrentStaffTweaks();

        c_UIScreen_Staff.m_SetPostMatch(postmatch);
        c_UIScreen_Staff.m_SetDraggingStaffType(-1);

        // A fresh layout is built on each setup, which discards the previous chosen slot and
        // generated cards.
        m_coachingLayout=new c_LayoutController_Coaching().m_LayoutController_Coaching_new();
        m_coachingLayout.p_SetUp(c_UIScreen_Staff.m_GetCoachingRoot(postmatch, true), postmatch);

        return 0;
    }

    public static void m_OnAndroidBackButton(){
        // A nonzero post-match flag, set during setup, blocks the back action.
        if (c_UIScreen_Staff.m_GetPostMatch()!=0.0F){return;}      //only go back if not in post match menu

        c_TScreen_Home.m_SetUpScreen(new c_Transition_SideMenu_HomeIn().m_Transition_SideMenu_HomeIn_new(), false, false);
    }

    public static int m_OnButtonBack(){
        c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(1), false, false);
        return 0;
    }

    public static void m_OnButtonContinue() {
        bb_gamestate.g_player.m_matchplayed = 0;
        bb_gamestate.g_player.p_UpdateStaffDevelopmentConcerns();

        bb_gamestate.g_player.p_UpdateContracts();

        bb_gamestate.g_player.m_tipdone = false;
        bb_gamestate.g_player.p_QueueLocalNotification2();


        c_BoardTarget.m_MatchPlayed();
        // Only sponsor indices 1 and 2 are visited. Empty slots are skipped, and a term below zero
        // is left unchanged rather than reduced.
        for (int i=1;i<3;i++){
            c_Sponsor sponsor = bb_gamestate.g_player.m_mysponsors[i];
            if (sponsor==null){continue;}
            if (sponsor.m_term<0){continue;}
            sponsor.p_ReduceTerm(1);
        }

        // The construction turn counter advances by one for each continue.
        bb_generated.g_tConstruction_Turn.m_value++;

        // Each of the 12 cooldown entries is told a match was played, so the array must hold 12
        // non-null entries.
        for (int i=0;i<12;i++){
            bb_gamestate.g_player.m_constructionCooldowns[i].p_OnMatchPlayed();
        }

        AnalyticsHelper.getInstance().sendCoachingScreenEvent(m_coachingLayout.m_chosenSlot, bb_std_lang.length(m_coachingLayout.m_generatedCards));

        // Cards-received analytics are sent only when a slot was chosen and it is neither 2 nor 3.
        // Slot 1 sends the event; slot 2 and the unchosen value -1 do not.
        if ((m_coachingLayout.m_chosenSlot>=0) && (m_coachingLayout.m_chosenSlot!=2) && (m_coachingLayout.m_chosenSlot!=3)){
            AnalyticsHelper.getInstance().sendCardsReceived("Coaching", bb_std_lang.length(m_coachingLayout.m_generatedCards));
        }

        bb_gamestate.g_player.p_CheckPlayerIssueTweets();
        bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();

        // No quick save happens while the FTUE is enabled.
        if (!c_FTUE.m_Get().p_IsEnabled()) {
            bb_gamestate.g_player.p_QuickSave(false);
        }

        Interstitial.enqueue("ShowAd_PostMatch");

        // Unlike the back button, this passes true as the home screen's second argument.
        c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(1), true, false);
    }

    public static void m_OnButtonHireList(int stafftype){
        c_TScreen_StaffHireList.m_SetUpScreen(new c_Transition_SideMenu_Push().m_Transition_SideMenu_Push_new(), stafftype);
    }
    public static void m_OnButtonOpenStaff(int stafftype){
        c_ArrayList33 list=bb_gamestate.g_player.p_GetStaffList();
        c_TScreen_ProfileStaff.m_SetUpScreen(bb_gamestate.g_player.m_coach[stafftype], list, "staff", true);
    }


    public static int m_HitGadget(String id, String payload){
        if( id.compareTo(m_s_btn_Back)==0) {   m_OnButtonBack(); }
        else if (id.compareTo(m_s_btn_Overview)==0) {c_Messages.m_InstantMessage(bb_gamestate.g_assistant, bb_empty.g_emptyString, null, bb_empty.g_emptyString, 5, null, 5);}
        else if (id.compareTo(m_s_btn_Continue)==0){m_OnButtonContinue();}
        else if (id.compareTo(m_s_btn_HireList)==0){m_OnButtonHireList (bb_numberparser.g_TryStrToInt(payload));}
        else if (id.compareTo(m_s_btn_OpenStaff)==0){m_OnButtonOpenStaff (bb_numberparser.g_TryStrToInt(payload));}
        else{
            //handle coaching slots hit
            if (m_coachingLayout!=null){m_coachingLayout.p_HitGadget(id, payload);}

            if (id.startsWith(m_s_btn_Buy)){
                // The text from index 13 onward is taken as the facility id string.
                String facid=bb_std_lang.slice(id, 13);
                c_TScreen_Home.m_GoToFacility(FacilityUtils.m_GetId(facid), bb_transition_sidemenu.g_GetSideMenuTransition());
            }

        }

        return 0;
    }


}
