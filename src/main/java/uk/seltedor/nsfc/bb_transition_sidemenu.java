package uk.seltedor.nsfc;

class bb_transition_sidemenu {
	/**
	 * The transition for leaving a screen through the side menu: from the home screen it fades the
	 * home screen out, from any other screen it zooms and fades.
	 */
	public static c_Transition_SideMenu g_GetSideMenuTransition() {
		if (c_TScreen_Home.m_screen != null && c_TScreen.m_activescreen == c_TScreen_Home.m_screen) {
			return new c_Transition_SideMenu_HomeOut().m_Transition_SideMenu_HomeOut_new();
		}
		return new c_Transition_SideMenu().m_Transition_SideMenu_new();
	}
}
