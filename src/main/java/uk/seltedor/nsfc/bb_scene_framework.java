package uk.seltedor.nsfc;

class bb_scene_framework {
	/**
	 * Script text parsed ahead of every manufactured gadget, so the Define:s in it hold there.
	 */
	static SourceFile g_globalUISDefinitionFile;

	public static int g_Init_Scene_Framework(boolean t_forExport, boolean t_forPreload) {
		return 0;
	}

	// The definitions are kept as a source in the UI script language; they are parsed where used.
	public static int g_SetGlobalUISDefinitions(String t_defs) {
		g_globalUISDefinitionFile = new SourceFile().initSourceFile();
		g_globalUISDefinitionFile.source = t_defs;
		g_globalUISDefinitionFile.lang = c_Language.m_extensionsGet(".uis");
		return 0;
	}
}
