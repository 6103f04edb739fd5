package uk.seltedor.nsfc;

class bb_strata_framework {
	/**
	 * Registers the factories of this framework with g_LangPair, each under its keyword. Always
	 * returns 0.
	 */
	public static int g_Init_Strata_Framework(boolean t_forExport, boolean t_forPreload) {
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("Layer:", new c_LayerHelper().m_LayerHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SortedLayer:", new SortedLayerHelper().initSortedLayerHelper(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("UnsortedLayer:", new UnsortedLayerHelper().m_UnsortedLayerHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("LockLayer(", new c_LockLayer().m_LockLayer_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ShowShell(", new ShowShell().init(), bb_empty.g_emptyString);
		return 0;
	}

	/**
	 * Forgets which atlases the screens stacked in every shell need, as
	 * bb_screen_framework.g_DirtyAllScreenRequirements does for the loaded screens.
	 */
	public static int g_DirtyAllShellRequirements() {
		for (c_Node9 t_node = c_GShell.m_shellList.p_FirstNode(); t_node != null; t_node = t_node.p_NextNode()) {
			c_Shell t_shell = bb_std_lang.as(c_Shell.class, t_node.p_Value());
			for (int t_i = 0; t_i < t_shell.stack.p_Length2(); t_i++) {
				t_shell.stack.p_Get6(t_i).atlasRequirements.p_Clear();
			}
		}
		return 0;
	}
}
