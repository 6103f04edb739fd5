/*
 * A string-keyed map (a c_StringMap5) for one script language, along with its parsing settings.
 * Static fields are shared by all languages: the extension registry, a language stack and parse
 * flags. The full constructor registers the instance under each of its file extensions in
 * m_extensions, which must already exist.
 */
package uk.seltedor.nsfc;

class c_Language extends c_StringMap5 {
	static c_StringMap5 m_extensions;
	static boolean m_suppressErrors;
	static c_Stack18 m_languageStack;
	static boolean m_strictparsing;
	static boolean m_pauseParsing;
	static boolean m_logProgress;
	static int m_Flags;
	String[] m_exts;
	int m_parameterMarkerChar;
	c_IPrefixParser m_prefixParser;
	c_IParseExceptionHandler m_exceptionHandler;
	c_INextLine m_nextLineCallback;
	c_FileServer m_server;
	ILanguageConverter m_compressor;
	boolean m_useCache;
	boolean m_logUnparsedLines;

	c_Language() {
		m_exts = bb_empty.g_emptyStringArray;
		// Code 63 is '?', the default parameter marker.
		m_parameterMarkerChar = 63;
		m_prefixParser = null;
		m_exceptionHandler = null;
		m_nextLineCallback = null;
		m_server = null;
		m_compressor = null;
		m_useCache = true;
		m_logUnparsedLines = true;
	}

	public final c_Language m_Language_new(String[] t_es, int t_parameterMarkerChar, c_IPrefixParser t_pp, c_IParseExceptionHandler t_peh, c_INextLine t_nl) {
		super.m_StringMap_new();
		for (int t_i = 0; t_i < bb_std_lang.length(t_es); t_i = t_i + 1) {
			m_extensions.p_Set5(t_es[t_i], this);
		}
		this.m_exts = t_es;
		this.m_parameterMarkerChar = t_parameterMarkerChar;
		this.m_prefixParser = t_pp;
		this.m_exceptionHandler = t_peh;
		this.m_nextLineCallback = t_nl;
		return this;
	}

	public final c_Language m_Language_new2() {
		super.m_StringMap_new();
		return this;
	}

	public static c_Language m_extensionsGet(String t_r) {
		return (c_Language)c_Language.m_extensions.p_Get(t_r);
	}

	/**
	 * Logs nothing while m_suppressErrors is set. Otherwise it logs a warning or error line, then
	 * the parse buffer's stack.
	 */
	public static int m_ParseError(String t_err, boolean t_isWarning) {
		if (c_Language.m_suppressErrors) {
			return 0;
		}
		if (t_isWarning) {
			bb_disclog.g_DiscLog("UISCRIPT WARNING: " + t_err);
		} else {
			bb_disclog.g_DiscLog("UISCRIPT ERROR: " + t_err);
		}
		bb_disclog.g_DiscLog(c_ParseBuffer.m_GetStack());
		return 0;
	}

	/**
	 * Pair each m_Push with an m_Pop so the shared language stack stays balanced.
	 */
	public static int m_Push(c_Language t_language) {
		c_Language.m_languageStack.p_Push54(t_language);
		return 0;
	}

	/**
	 * Reuses a cached SourceFile, or builds one and caches it only when its language has
	 * m_useCache set. An empty source returns false without parsing. Otherwise the file is pushed,
	 * parsed by m_Go, then popped.
	 */
	public static boolean m_ParseFileUsingBuffer(String t_ref) {
		SourceFile t_sf = c_ParseBuffer.m_sourceFileCacheGet(t_ref);
		if (t_sf == null) {
			t_sf = new SourceFile().initSourceFile(t_ref);
			if (t_sf.lang.m_useCache) {
				c_ParseBuffer.m_sourceFileCache.p_Set5(t_ref, t_sf);
			}
		}
		if (t_sf.source.length() == 0) {
			return false;
		}
		c_ParseBuffer.m_PushSourceFile(t_sf, 0, 0, null, 1);
		c_ParseBuffer.m_Go();
		c_ParseBuffer.m_PopSourceFile();
		return true;
	}

	public static int m_Pop() {
		c_Language.m_languageStack.p_Pop();
		return 0;
	}
}
