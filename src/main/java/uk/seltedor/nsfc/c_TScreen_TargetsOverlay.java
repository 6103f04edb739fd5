/*
 * Runs a targets overlay screen through its controller. m_CreateScreen builds the screen only
 * once, m_SetUpScreen refreshes the player's board target tweaks only after the controller
 * initializes, and m_HitGadget closes on the close button and forwards every message to the
 * controller.
 */
package uk.seltedor.nsfc;

class c_TScreen_TargetsOverlay
{
	static c_DOLController_TargetsOverlay m_DOLController = null;
	static c_TScreen m_screen = null;
	static String m_ID;
	static String m_SHELL;
	static String m_s_btn_Close;
	
	public static void m_OnButtonClose(boolean bUserInitiated)
	{
		m_DOLController.p_Close(bUserInitiated);
	}
	public static void m_CreateScreen()
	{
		// A screen that already exists is kept, so repeated calls build nothing new.
		if (m_screen != null) {
			return;
		}
		
		m_screen = c_TScreen.m_CreateScreen(m_ID, bb_empty.g_emptyString);
	}
	public static void m_Refresh()
	{
		bb_gamestate.g_player.m_tweaks.p_UpdateBoardTargetTweaks();
	}
	public static void m_SetUpScreen()
	{
		if (!m_DOLController.p_InitializeDOLScreen()) {
			return;
		}
		
		m_Refresh();
	}
	public static int m_HitGadget(String gadget, String s)
	{
		if (gadget.compareTo(m_s_btn_Close) == 0) {
			// A click on this button counts as a user-initiated close.
			m_OnButtonClose(true);
		}
		
		if (m_DOLController != null) {
			m_DOLController.p_ProcessMessage(gadget, s);
		}
		
		return 0;
	}
}
