/*
 * Callback that runs when an overview advice dialog closes. Accept reseeds the shared random
 * generator from the millisecond clock and checks the home message queue. It then opens a screen
 * chosen by the stored advice type, and finally opens the stored upsell unless a branch returned
 * early. m_CallFunc_Overview_new sets the advice type and upsell key that onAccept reads;
 * m_CallFunc_Overview_new2 leaves them at 0 and "". Many branches set up the formation menu first
 * and then either show the common carousel and return, or fall through to the upsell step.
 */
package uk.seltedor.nsfc;

class c_CallFunc_Overview extends CallFuncBase {

    public c_CallFunc_Overview()
    {
        super();
    }
    /**
     * @param type type of goto
     * @param upsell upsell to open afterwards, empty for none
     */
    public final c_CallFunc_Overview m_CallFunc_Overview_new(int type, String upsell)
    {
        super.init();
        // Values with no case of their own go to the default home screen: 16, anything below 0 and
        // anything above 48.
        m_adviceType = type;
        // An empty key means no upsell. A non-empty key also stops the search screen from opening
        // for types 21 to 28 and 35 to 41, so the upsell is opened over the formation menu
        // instead.
        m_upsellType = upsell;
        return this;
    }
    /**
     * Leaves the advice type at 0, so onAccept returns right after the reseed and queue check.
     */
    public final c_CallFunc_Overview m_CallFunc_Overview_new2()
    {
        super.init();
        return this;
    }
    
    @Override
    public final void onAccept()
    {
        bb_random.g_Seed = bb_app.g_Millisecs();
        c_TScreen_Home.m_CheckMessageQueue();

        // Cases that show the carousel return early and skip the upsell.
        switch(m_adviceType)
        {
        // Type 0 returns before the upsell check, so an upsell key stored with type 0 is never
        // opened.
        case 0: return;
        
        // Types 1 to 5 open hire list index type minus one; for example, type 3 opens index 2.
        case 1: c_TScreen_StaffHireList.m_GoToHireStaff(0, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 2: c_TScreen_StaffHireList.m_GoToHireStaff(1, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 3: c_TScreen_StaffHireList.m_GoToHireStaff(2, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 4: c_TScreen_StaffHireList.m_GoToHireStaff(3, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 5: c_TScreen_StaffHireList.m_GoToHireStaff(4, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        
        case 6: case 7: case 8:     c_TScreen_Club.m_SetUpScreen(null, true, 0); break;
        
        case 9: 
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);        
            // The carousel appears only when p_CountManagerCards(103) is positive, and the return
            // then skips the upsell step.
            if(bb_gamestate.g_player.p_CountManagerCards(103) > 0)
            {
                c_TScreen_CommonUI.m_carousel.show(null);
                return;
            }
        }  break;
        
        // Facility indices do not follow advice order: 10 to 12 open 6 to 8, while 13, 14 and 15
        // open 11, 10 and 9.
        case 10: c_TScreen_Home.m_GoToFacility(6, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 11: c_TScreen_Home.m_GoToFacility(7, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 12: c_TScreen_Home.m_GoToFacility(8, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 13: c_TScreen_Home.m_GoToFacility(11, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 14: c_TScreen_Home.m_GoToFacility(10, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        case 15: c_TScreen_Home.m_GoToFacility(9, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        
        case 17: c_TScreen_Home.m_GoToFacility(0, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        // Type 18 opens whichever facility p_GetLowestStadiumFacility reports, not a fixed index.
        case 18: c_TScreen_Home.m_GoToFacility(bb_gamestate.g_player.p_GetLowestStadiumFacility(), bb_transition_sidemenu.g_GetSideMenuTransition()); break;

        case 19: c_TScreen_Club.m_GoToTab(2, bb_transition_sidemenu.g_GetSideMenuTransition()); break;
        
        case 20: c_TScreen_TargetsOverlay.m_SetUpScreen(); break;
        
        case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28:
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);
            // Position and side for the search come from OverviewController, keyed on the advice
            // type.
            if(m_upsellType.compareTo("") == 0)
            {
                TScreenSearch.setUpScreen(c_TScreen_FormationMenu.m_ID, OverviewController.getPositionFromAdvice(m_adviceType), OverviewController.getSideFromAdvice(m_adviceType));
            }
        }  break;

        case 29: case 30:
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);
        } break;

        case 31:
        {
            // Type 31 passes a null transition here. It then stacks the unhappiest player's
            // profile on top, with the formation menu id as its origin, and switches that profile
            // to tab 3.
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, null, true, 0, true, c_TScreen_FormationMenu.m_IDLE);        
            ProfilePlayerScreen.setUpScreen(bb_gamestate.g_player.p_GetUnhappiestPlayer(), null, c_TScreen_FormationMenu.m_ID, null, "", true);
           
            c_UIScreen_ProfilePlayer.m_SetTab(3);
            if(bb_gamestate.g_player.p_CountManagerCards(103) > 0)
            {
                c_TScreen_CommonUI.m_carousel.show(null);
                return;
            }
        } break;

        case 33:
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);        
            // Type 33 tests the coaching card list rather than manager cards: any non-empty list
            // shows the carousel.
            if(bb_gamestate.g_player.m_list_coachingcards.p_Size() > 0)
            {
                c_TScreen_CommonUI.m_carousel.show(null);
                return;
            }
        } break;

        case 32:
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);        
            if(bb_gamestate.g_player.p_CountManagerCards(103) > 0)
            {
                c_TScreen_CommonUI.m_carousel.show(null);
                return;
            }
        } break;
        case 34:
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);        
            if(bb_gamestate.g_player.p_CountManagerCards(103) > 0)
            {
                c_TScreen_CommonUI.m_carousel.show(null);
                return;
            }
        } break;
        
        // Same path as types 21 to 28.
        case 35: case 36: case 37: case 38: case 39: case 40: case 41:
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);        
            if(m_upsellType.compareTo("") == 0)
            {
                TScreenSearch.setUpScreen(c_TScreen_FormationMenu.m_ID, OverviewController.getPositionFromAdvice(m_adviceType), OverviewController.getSideFromAdvice(m_adviceType));
            }        
        } break;
        
        case 42: c_TScreen_League.m_SetUpScreen(0, false, null); break;
        
        case 43: case 44: case 45:
        {
            // Types 43 to 45 open the league screen and then switch to tab 4; type 42 keeps
            // whatever tab m_SetUpScreen leaves.
            c_TScreen_League.m_SetUpScreen(0, false, null);        
            c_UIScreen_Leagues.m_SetTab(4);        
        } break;

        case 46: case 47: c_TScreen_Club.m_SetUpScreen(null, true, 0); break;

        case 48:
        {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, bb_transition_sidemenu.g_GetSideMenuTransition(), true, 0, true, c_TScreen_FormationMenu.m_IDLE);        

            // Type 48 checks manager card 105 instead of 103.
            if(bb_gamestate.g_player.p_CountManagerCards(105) > 0)
            {
                c_TScreen_CommonUI.m_carousel.show(null);
                return;
            }
        } break;

        default:
            c_TScreen_Home.m_SetUpScreen(null, false, false);
            break;
        }
        // Only branches that did not return reach this point.
        if(m_upsellType.compareTo("") != 0)
        {
            c_UpsellHelper.m_Get().p_OpenUpsell(m_upsellType);
        }
    }

    @Override
    public final void onCancel()
    {
        // Cancel repeats only the reseed and queue check, with no screen change and no upsell.
        bb_random.g_Seed = bb_app.g_Millisecs();
        c_TScreen_Home.m_CheckMessageQueue();
    }

    int m_adviceType = 0;
    String m_upsellType = "";
};
