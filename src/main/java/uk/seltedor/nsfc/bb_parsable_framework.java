package uk.seltedor.nsfc;

/**
 * The UI script languages. g_LangPair registers each keyword twice: in full in the script
 * language (g_Language_UIScript) and under its short form in the compressed one.
 */
class bb_parsable_framework {
	static c_Language g_Language_UIScript;
	static c_LanguageConverter g_LangPair;

	/**
	 * Gives both languages of the pair the script helpers (Const:, If:, For:, Macro:, ...) and the
	 * ParseStop word, which halts a script where it stands. Always returns 0.
	 */
	public static int g_Init_Parsing_Framework(boolean t_forExport, boolean t_forPreload) {
		bb_languagehelpers.g_Init_LanguageHelpers(g_LangPair.m_fromLang);
		bb_languagehelpers.g_Init_LanguageHelpers(g_LangPair.m_toLang);
		g_LangPair.p_Set7("ParseStop", new c_UIScriptParseStopper().m_UIScriptParseStopper_new(), bb_empty.g_emptyString);
		return 0;
	}
}
