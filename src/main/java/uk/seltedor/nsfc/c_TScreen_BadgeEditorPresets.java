/*
 * Shows a picker of 20 preset badges and remembers which screen opened it. Choosing a preset
 * closes the picker and, when the badge editor opened it, loads that preset into the editor.
 * m_SetUpScreen must run first, since it sets m_returnTo and resets the selection that
 * m_OnCloseStart reads.
 */
package uk.seltedor.nsfc;

class c_TScreen_BadgeEditorPresets {
	
	static String m_SHELL;
	static String m_ID;
	static String m_returnTo;
	static c_TScreen m_screen;
	
	static DOLControllerBadgeEditorPresets m_DOLController;	
	
	static String m_s_btn_SelectedPreset;
	static String m_s_btn_Close;
	
	static int m_selectedPreset;
	
	public static void m_OnButtonClose(boolean force) {
		m_DOLController.p_Close(force);
	}
	
	public static int m_HitGadget(String name, String parameter) {
		if (name.compareTo(m_s_btn_SelectedPreset) == 0) {
			m_OnButtonSelectPreset(bb_numberparser.g_TryStrToInt(parameter));
		} else
		if (name.compareTo(m_s_btn_Close) == 0) {
			m_OnButtonClose(true);
		}
		if (m_DOLController != null) {
			m_DOLController.p_ProcessMessage(name, parameter);
		}
		return 0;
	}
	
	public static void m_CreateScreen() {
		m_screen = c_TScreen.m_CreateScreen(m_ID, bb_empty.g_emptyString);
	}
	
	public static void m_SetUpScreen(String returnName) {
		if (!m_DOLController.p_InitializeDOLScreen()) {
			return;
		}
		for (int i = 1; i<=20; i++) {
			new c_BadgeController().m_BadgeController_new(m_SHELL, "Preset"+i, null).p_GenerateBadge(c_UIScreen_BadgeEditorPresets.m_GetPreset(i));
		}
		m_returnTo = returnName;
		// -1 means nothing was chosen, so closing without a selection leaves the editor untouched.
		m_selectedPreset = -1;
	}
	
	public static void m_OnButtonSelectPreset(int preset) {
		m_selectedPreset = preset;
		m_OnButtonClose(false);
		// The preset is applied only after the close request.
		m_OnCloseStart();
	}
	
	public static void m_OnCloseStart() {
		if (m_returnTo.compareTo(c_TScreen_BadgeEditor.m_ID) == 0) {
			if (m_selectedPreset >= 0) c_TScreen_BadgeEditor.m_OnSelectedPreset(c_UIScreen_BadgeEditorPresets.m_GetPreset(m_selectedPreset));
		}
	}
	
}
