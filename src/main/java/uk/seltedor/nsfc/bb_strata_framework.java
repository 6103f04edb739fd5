package uk.seltedor.nsfc;

class bb_strata_framework {
	public static int g_Init_Strata_Framework(boolean t_forExport, boolean t_forPreload) {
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
