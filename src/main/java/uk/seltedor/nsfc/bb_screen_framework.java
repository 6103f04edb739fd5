package uk.seltedor.nsfc;

class bb_screen_framework {
	public static int g_Init_Screen_Framework(boolean t_forExport, boolean t_forPreload) {
		return 0;
	}

	/**
	 * Forgets which atlases each loaded screen needs, for when new atlas keys have moved images
	 * between atlases; drawing the screens ticks them afresh.
	 */
	public static int g_DirtyAllScreenRequirements() {
		if (c_GScreen.m_screenList == null) {
			return 0;
		}
		c_Enumerator4 t_screens = c_GScreen.m_screenList.p_ObjectEnumerator();
		while (t_screens.p_HasNext()) {
			t_screens.p_NextObject().atlasRequirements.p_Clear();
		}
		return 0;
	}
}
