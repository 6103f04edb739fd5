/*
 * Manages the sponsors overlay through a shared DOL controller. m_CreateScreen builds the screen
 * only once. m_SetUpScreen stops if the controller fails to initialise; otherwise it refreshes the
 * sponsor tweaks and clears the signed flag on slots 1 to 3. m_HitGadget handles the close button
 * and forwards every message to the controller when one is set.
 */
package uk.seltedor.nsfc;

class c_TScreen_SponsorsOverlay{
    static c_DOLController_SponsorsOverlay m_DOLController;
    static c_TScreen m_screen;

    static String m_ID;
    static String m_SHELL;

    static String m_s_btn_Close;

    public static void m_CreateScreen(){
        if (m_screen!=null){return;}
        m_screen= c_TScreen.m_CreateScreen(m_ID, bb_empty.g_emptyString);
    }

    public static void m_SetUpScreen(){
        if (!m_DOLController.p_InitializeDOLScreen()){return;}

        bb_gamestate.g_player.m_tweaks.p_UpdateSponsorTweaks();

        for (int i=1;i<=3;i++){
            c_UIScreen_SponsorsOverlay.m_SetSponsorSigned(i, false);

        }
        m_Refresh();
    }
    public static void m_Refresh(){
    }

    public static void m_OnButtonClose(boolean userwalkedout){
        m_DOLController.p_Close(userwalkedout);
    }

    public static int m_HitGadget(String id, String payload){
        // There is no else or return here, so the close id still reaches the controller below.
        if (id.compareTo(m_s_btn_Close)==0){m_OnButtonClose(true);}

        if (m_DOLController!=null) {
            m_DOLController.p_ProcessMessage(id, payload);
        }

        return 0;
    }
}
