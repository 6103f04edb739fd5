/*
 * Links a source and a target language. Construction makes it the source language's compressor and
 * gives both languages the same prefix parser, exception handler and next-line callback. p_Set7
 * stores a value under the long key in the source and under the short key in the target, unless
 * m_ignore is set.
 */
package uk.seltedor.nsfc;

class c_LanguageConverter implements ILanguageConverter {
	c_Language m_fromLang;
	c_Language m_toLang;
	boolean m_ignore;

	c_LanguageConverter() {
		m_fromLang = null;
		m_toLang = null;
		m_ignore = false;
	}

	public final c_LanguageConverter m_LanguageConverter_new(c_Language t_f, c_Language t_t, c_IPrefixParser t_pp, c_IParseExceptionHandler t_peh, c_INextLine t_nl) {
		this.m_fromLang = t_f;
		this.m_toLang = t_t;
		t_f.m_compressor = this;
		this.m_fromLang.m_prefixParser = t_pp;
		this.m_fromLang.m_exceptionHandler = t_peh;
		this.m_fromLang.m_nextLineCallback = t_nl;
		this.m_toLang.m_prefixParser = t_pp;
		this.m_toLang.m_exceptionHandler = t_peh;
		this.m_toLang.m_nextLineCallback = t_nl;
		return this;
	}

	public final boolean p_Set7(String t_key, c_BufferParsable t_value, String t_sh) {
		// An empty short key falls back to the long key, so both languages then use the same name.
		// The method always returns false.
		if (t_sh.length() == 0) {
			t_sh = t_key;
		}
		if (!this.m_ignore) {
			this.m_fromLang.p_Set5(t_key, t_value);
			this.m_toLang.p_Set5(t_sh, t_value);
		}
		return false;
	}

	public final c_LanguageConverter m_LanguageConverter_new2() {
		return this;
	}
}
