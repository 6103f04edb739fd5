/*
 * Lazily creates one shared screenblocker screen on the first set-up call, then activates it
 * through the shell on every call.
 */
package uk.seltedor.nsfc;

class c_TScreen_ScreenBlocker {
    static c_TScreen m_screen;

    public static void m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("screenblocker", bb_empty.g_emptyString);
    }

    public static void m_SetUpScreen() {
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_GShell.m_SetActive("ScreenBlocker", "screenblocker", false, true);
    }
}
