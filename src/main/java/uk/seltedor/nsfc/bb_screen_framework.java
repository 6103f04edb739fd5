package uk.seltedor.nsfc;

class bb_screen_framework {
	/**
	 * Registers the factories of this framework with g_LangPair, each under its keyword. Always
	 * returns 0.
	 */
	public static int g_Init_Screen_Framework(boolean t_forExport, boolean t_forPreload) {
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("EconomyMode:", new c_EconomyModeHelper().m_EconomyModeHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ExposeTweaks:", new c_ExposeTweaksHelper().m_ExposeTweaksHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SetMessageScreen(", new c_SetMessageScreen().m_SetMessageScreen_new(), bb_empty.g_emptyString);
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
