/*
 * Tokenizes JSON text and parses it by recursive descent into JsonValue trees. p_Bump reads one
 * token from m__text at m__pos into m__toke and sets m__type: 0 at end of text, 1 string, 2
 * number, 3 a single other character, 4 a run of letters. The Parse methods check the current
 * token and call p_Bump to move on. p_ParseValue picks the value kind, and objects and arrays call
 * back into it for nested values. Bad input is passed to bb_json.g_ThrowError.
 */
package uk.seltedor.nsfc;

class c_JsonParser {
	String m__text;
	int m__pos;
	String m__toke;
	int m__type;

	c_JsonParser() {
		m__text = "";
		m__pos = 0;
		m__toke = "";
		m__type = 0;
	}

	/**
	 * Sets the text and reads the first token at once, so p_ParseValue can be called right after
	 * this constructor.
	 */
	public final c_JsonParser m_JsonParser_new(String t_json) {
		m__text = t_json;
		p_Bump();
		return this;
	}

	public final c_JsonParser m_JsonParser_new2() {
		return this;
	}

	public final String p_Bump() {
		// Skips every char code up to 32, which covers spaces and control characters such as tabs
		// and newlines.
		while (m__pos < m__text.length() && (int) (m__text.charAt(m__pos)) <= 32) {
			m__pos = m__pos + 1;
		}
		if (m__pos == m__text.length()) {
			m__toke = "";
			m__type = 0;
			return "";
		}
		int t_start = m__pos;
		int t_chr = p_GetChar();
		// Code 34 is a double quote. The scan skips the char after each backslash (92), so an
		// escaped quote does not end the token.
		if (t_chr == 34) {
			for (; ; ) {
				int t_chr2 = p_GetChar();
				if (t_chr2 == 34) {
					break;
				}
				if (t_chr2 == 92) {
					p_GetChar();
				}
			}
			m__type = 1;
		} else {
			// Codes 45 and 48..57 are '-' and the digits. A leading '0' skips the digit run, so
			// "012" gives the token "0" and leaves "12" as the next token.
			if (t_chr == 45 || t_chr >= 48 && t_chr <= 57) {
				if (t_chr == 45) {
					t_chr = p_GetChar();
					if (t_chr < 48 || t_chr > 57) {
						bb_json.g_ThrowError();
					}
				}
				if (t_chr != 48) {
					p_CParseDigits();
				}
				if (p_CParseChar(46)) {
					p_CParseDigits();
				}
				// Codes 69 and 101 are 'E' and 'e'. The exponent may have a sign and must have at
				// least one digit, so "1e" is reported as an error.
				if (p_CParseChar(69) || p_CParseChar(101)) {
					if (p_PeekChar() == 43 || p_PeekChar() == 45) {
						p_GetChar();
					}
					if (!p_CParseDigits()) {
						bb_json.g_ThrowError();
					}
				}
				m__type = 2;
			} else {
				// A letter starts a word token such as true or null. Any other character becomes a
				// one-character token of type 3, for example '{' or ','.
				if (t_chr >= 65 && t_chr < 91 || t_chr >= 97 && t_chr < 123) {
					for (; ; ) {
						t_chr = p_PeekChar();
						if ((t_chr >= 65 && t_chr < 91) || (t_chr >= 97 && t_chr < 123)) {
							p_GetChar();
						} else {
							break;
						}
					}
					m__type = 4;
				} else {
					m__type = 3;
				}
			}
		}
		// For a string token the slice keeps both quotes, and p_ParseString strips them.
		m__toke = bb_std_lang.slice(m__text, t_start, m__pos);
		return m__toke;
	}

	/**
	 * Matches the whole current token against t_toke and advances only on an exact match.
	 */
	public final boolean p_CParse(String t_toke) {
		if (t_toke.compareTo(m__toke) != 0) {
			return false;
		}
		p_Bump();
		return true;
	}

	/**
	 * Works on raw characters below token level. The number scan in p_Bump uses it while the token
	 * is still being built.
	 */
	public final boolean p_CParseChar(int t_chr) {
		if (m__pos < m__text.length() && (int) (m__text.charAt(m__pos)) == t_chr) {
			m__pos = m__pos + 1;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false when no digit was consumed. An exponent uses this to demand at least one
	 * digit.
	 */
	public final boolean p_CParseDigits() {
		int t_start = m__pos;
		while (m__pos < m__text.length() && (int) (m__text.charAt(m__pos)) >= 48 && (int) (m__text.charAt(m__pos)) <= 57) {
			m__pos = m__pos + 1;
		}
		if (m__pos <= t_start) {
			return false;
		}
		return true;
	}

	public final int p_GetChar() {
		if (m__pos == m__text.length()) {
			bb_json.g_ThrowError();
		}
		m__pos = m__pos + 1;
		return (int) (m__text.charAt(m__pos - 1));
	}

	public final void p_Parse(String t_toke) {
		if (!p_CParse(t_toke)) {
			bb_json.g_ThrowError();
		}
	}

	/**
	 * The loop keeps going while a comma is consumed. "[1,]" fails because p_ParseValue then sees
	 * "]".
	 */
	public final JsonValue[] p_ParseArray() {
		p_Parse("[");
		if (p_CParse("]")) {
			return new JsonValue[0];
		}
		c_Stack21 t_stack = new c_Stack21().m_Stack_new();
		do {
			t_stack.p_Push63(p_ParseValue());
		} while (!(!p_CParse(",")));
		p_Parse("]");
		return t_stack.p_ToArray();
	}

	public final String p_ParseNumber() {
		if (p_TokeType() != 2) {
			bb_json.g_ThrowError();
		}
		String t_num = p_Toke();
		p_Bump();
		return t_num;
	}

	/**
	 * Each key must be a string token followed by ':' and then a value.
	 */
	public final c_StringMap10 p_ParseObject() {
		p_Parse("{");
		c_StringMap10 t_assoc = new c_StringMap10().m_StringMap_new();
		if (p_CParse("}")) {
			return t_assoc;
		}
		do {
			String t_key = p_ParseString();
			p_Parse(":");
			t_assoc.p_Set27(t_key, p_ParseValue());
		} while (!(!p_CParse(",")));
		p_Parse("}");
		return t_assoc;
	}

	public final String p_ParseString() {
		if (p_TokeType() != 1) {
			bb_json.g_ThrowError();
		}
		// Slices off the surrounding quotes. The string is then rebuilt only when it contains a
		// backslash.
		String t_str = bb_std_lang.slice(p_Toke(), 1, -1);
		int t_i = t_str.indexOf("\\", 0);
		if (t_i != -1) {
			int t_j = 0;
			String t_p = "";
			c_StringStack t_stack = new c_StringStack().m_StringStack_new2();
			do {
				if (t_i + 1 >= t_str.length()) {
					bb_json.g_ThrowError();
				}
				t_stack.p_Push26(bb_std_lang.slice(t_str, t_j, t_i));
				// The char after the backslash picks the replacement. For example, 'n' (110)
				// becomes char 10.
				int t_1 = (int) (t_str.charAt(t_i + 1));
				if (t_1 == 34) {
					t_p = "\"";
				} else {
					if (t_1 == 47) {
						t_p = "/";
					} else {
						if (t_1 == 92) {
							t_p = "\\";
						} else {
							if (t_1 == 102) {
								t_p = String.valueOf((char) (12));
							} else {
								if (t_1 == 110) {
									t_p = String.valueOf((char) (10));
								} else {
									if (t_1 == 114) {
										t_p = String.valueOf((char) (13));
									} else {
										if (t_1 == 98) {
											t_p = String.valueOf((char) (8));
										} else {
											if (t_1 == 117) {
												if (t_i + 6 > t_str.length()) {
													bb_json.g_ThrowError();
												}
												int t_n = 0;
												int t_2 = 2;
												while (t_2 < 6) {
													int t_ch = (int) (t_str.charAt(t_i + t_2));
													if (t_ch >= 48 && t_ch < 58) {
														t_n = t_n << 4 | t_ch - 48;
													} else {
														if (t_ch >= 65 && t_ch < 123) {
															t_ch = t_ch & 31;
															if (t_ch < 1 || t_ch > 6) {
																bb_json.g_ThrowError();
															}
															t_n = t_n << 4 | t_ch + 9;
														} else {
															bb_json.g_ThrowError();
														}
													}
													t_2 += 1;
												}
												t_p = String.valueOf((char) (t_n));
												// Moves t_i past the four hex digits, so t_j lands
												// just after them.
												t_i += 4;
											} else {
												bb_json.g_ThrowError();
											}
										}
									}
								}
							}
						}
					}
				}
				t_stack.p_Push26(t_p);
				// The next literal chunk starts two chars after the backslash.
				t_j = t_i + 2;
				t_i = t_str.indexOf("\\", t_j);
			} while (!(t_i == -1));
			t_stack.p_Push26(bb_std_lang.slice(t_str, t_j));
			t_str = t_stack.p_Join("");
		}
		p_Bump();
		return t_str;
	}

	public final JsonValue p_ParseValue() {
		if (p_TokeType() == 1) {
			return c_JsonString.m_Instance(p_ParseString());
		}
		if (p_TokeType() == 2) {
			return JsonNumber.instance(p_ParseNumber());
		}
		if (p_Toke().compareTo("{") == 0) {
			return new c_JsonObject().initJsonObject2(p_ParseObject());
		}
		if (p_Toke().compareTo("[") == 0) {
			return new c_JsonArray().m_JsonArray_new2(p_ParseArray());
		}
		// The word values are consumed through p_CParse. Any other token falls through to the
		// error.
		if (p_CParse("true")) {
			return c_JsonBool.m_Instance(true);
		}
		if (p_CParse("false")) {
			return c_JsonBool.m_Instance(false);
		}
		if (p_CParse("null")) {
			return JsonNull.instance();
		}
		bb_json.g_ThrowError();
		return null;
	}

	/**
	 * Returns 0 at the end of the text, so the letter loop in p_Bump stops there without an error.
	 */
	public final int p_PeekChar() {
		if (m__pos == m__text.length()) {
			return 0;
		}
		return (int) (m__text.charAt(m__pos));
	}

	public final String p_Toke() {
		return m__toke;
	}

	public final int p_TokeType() {
		return m__type;
	}
}
