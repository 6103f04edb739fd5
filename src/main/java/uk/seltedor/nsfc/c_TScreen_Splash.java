/*
 * Shows a splash screen whose only gadget, the continue button, opens the main menu with a
 * transition; m_HitGadget returns 0 for any id.
 */
package uk.seltedor.nsfc;

class c_TScreen_Splash {
    static String m_s_btn_Continue;

    public static void m_OnButtonContinue() {
        MainMenuScreen.setUpScreen(new c_Transition_TODO().m_Transition_TODO_new(), true);
    }

    public static int m_HitGadget(String id, String value) {
        if (id.compareTo(m_s_btn_Continue) == 0) {
            m_OnButtonContinue();
            return 0;
        }
        return 0;
    }
}
