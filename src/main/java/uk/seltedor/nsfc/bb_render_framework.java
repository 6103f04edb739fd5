package uk.seltedor.nsfc;

class bb_render_framework {
	/**
	 * Registers the factories of this framework with g_LangPair, each under its name and a colon.
	 * Always returns 0.
	 */
	public static int g_Init_Render_Framework(boolean t_forExport, boolean t_forPreload) {
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("SetShader:", new c_SetShader_Factory().m_SetShader_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Dissolve:", new c_Dissolve_Factory().m_Dissolve_Factory_new(), bb_empty.g_emptyString);
		return 0;
	}
}
