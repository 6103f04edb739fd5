/*
 * Registers the gel script factories with the shared converter bb_parsable_framework.g_LangPair,
 * so that a script keyword such as Sheet: or Emitter: is paired with the factory object that
 * builds it. g_Init_Gel_Framework first copies the export flag onto the converter and then
 * registers all of its keywords. g_PostRender_Gel_Framework is a post-render hook that does
 * nothing and returns 0.
 */
package uk.seltedor.nsfc;

class bb_gel_framework2 {
	/**
	 * Registers the gel factories with g_LangPair, each under its name and a colon. Always
	 * returns 0.
	 */
	public static int g_Init_Gel_Framework(boolean t_forExport, boolean t_forPreload) {
		// The export flag goes onto the converter before any keyword is set, so all fourteen
		// registrations below run under it; t_forPreload is not read in this method.
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("Embed:", new c_Embed_Factory().m_Embed_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Locator:", new c_Locator_Factory().m_Locator_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Event:", new c_Event_Factory().m_Event_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Sequence:", new c_Sequence_Factory().m_Sequence_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TimeWarp:", new c_TimeWarp_Factory().m_TimeWarp_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DownloadImageDeclaration:", new c_DownloadImageDeclaration_Factory().m_DownloadImageDeclaration_Factory_new(), bb_empty.g_emptyString);
		// Sheet: and Camera: share SheetFactory and differ only in the init flag, false for a
		// sheet and true for a camera.
		bb_parsable_framework.g_LangPair.p_Set7("Sheet:", new SheetFactory().init(false), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Camera:", new SheetFactory().init(true), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Viewport:", new c_Viewport_Factory().m_Viewport_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Cls:", new CLSFactory().m_CLS_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("During:", new DuringFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimInstance:", new AnimInstanceFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CombineModels:", new CombineModelsFactory().initCombineModelsFactory(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Emitter:", new Emitter_Factory().m_Emitter_Factory_new(), bb_empty.g_emptyString);
		return 0;
	}

	public static int g_PostRender_Gel_Framework() {
		return 0;
	}
}
