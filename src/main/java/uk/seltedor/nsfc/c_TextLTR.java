/*
 * Reverses text for right-to-left display. m_IsCurrentLanguageRTL sets the shared m_invertText
 * flag, and m_LTR, m_LTR2, m_LTRSegment and m_ReplaceSymbols return their input unchanged while it
 * is false. m_StripTagsAndLTR reverses its tagged spans whatever the flag says.
 */
package uk.seltedor.nsfc;

class c_TextLTR {
	static boolean m_invertText;
	static c_StringBuilder m_workspace;
	/**
	 * Also sets the automatic vertical alignment constant to 4 or 1. Text built before this call
	 * keeps the old direction, because the other methods read the flag each time they run.
	 */
	static public int m_IsCurrentLanguageRTL(boolean t_isRTL) {
		if (t_isRTL) {
			m_invertText = true;
			bb_gui_consts.g_VALIGN_AUTO=4;
		} else {
			m_invertText = false;
			bb_gui_consts.g_VALIGN_AUTO=1;
		}
		return 0;
	}
	static public String m_LTR(String t_s) {
		return m_LTRSegment(t_s, 0, t_s.length() - 1);
	}
	static public String m_LTR2(int t_i) {
		String t_s = bb_empty.g_emptyString + String.valueOf(t_i);
		return m_LTRSegment(t_s, 0, t_s.length() - 1);
	}
	/**
	 * Swaps the two ends and moves inward until they meet, so t_start to t_end inclusive is
	 * reversed. Any space (32) either end brings along becomes 160, a no-break space. Example with
	 * inversion on: "ab c" gives c, 160, b, a.
	 */
	static public String m_LTRSegment(String t_sOrig, int t_start, int t_end) {

		// bail if text is not being inverted
		if (!m_invertText) {
			return t_sOrig;
		}

		// Without this return, m_LTR would pass an end index of -1 for an empty string.
		if (t_sOrig.length() == 0) {
			return t_sOrig;
		}

		int[] t_s = bb_std_lang.toChars(t_sOrig);

		int t_c = t_start;
		int t_k = t_end;
		while (t_c <= t_k) {
			int t_a = t_s[t_c];
			int t_b = t_s[t_k];

			if (t_a == 32) {
				t_a = 160;
			}
			if (t_b == 32) {
				t_b = 160;
			}

			t_s[t_c] = t_b;
			t_s[t_k] = t_a;
			t_c += 1;
			t_k -= 1;
		}
		return bb_std_lang.fromChars(t_s);
	}
	static public String m_LTR_Symbols(String t_s) {

		// invert the text
		String t_sTemp = m_LTRSegment(t_s, 0, t_s.length() - 1);

		// replace the symbols
		return m_ReplaceSymbols(t_sTemp);
	}
	static public String m_ReplaceSymbols(String t_sOrig) {

		// bail if text is not being inverted
		if (!m_invertText) {
			return t_sOrig;
		}

		if (t_sOrig.length() == 0) {
			return t_sOrig;
		}

		int[] t_s = bb_std_lang.toChars(t_sOrig);

		int t_c = 0;
		// Swaps ( with ) and [ with ], so pairs still open and close correctly after m_LTRSegment
		// has reversed the string.
		while (t_c < bb_std_lang.length(t_s)) {
			int t_a = t_s[t_c];
			if (t_a == 40) {
				t_s[t_c] = 41;
			} else {
				if (t_a == 41) {
					t_s[t_c] = 40;
				} else {
					if (t_a == 93) {
						t_s[t_c] = 91;
					} else {
						if (t_a == 91) {
							t_s[t_c] = 93;
						}
					}
				}
			}
			t_c += 1;
		}

		return bb_std_lang.fromChars(t_s);

	}
	static public String m_StripTagsAndLTR(String t_s) {
		int t_i = 0;
		int t_p = t_s.indexOf("^LTR^", 0);
		if (t_p < 0) {
			return t_s;
		}
		int t_length = t_s.length();
		// m_workspace is shared static state, so each call clears what the previous call built.
		// Example: "x^LTR^ab^eLTR^y" gives "xbay".
		m_workspace.p_Length(0);
		// text between ^LTR^ and ^eLTR^ is written reversed, the tags are dropped
		while (t_i < t_length) {
			if (t_i == t_p) {
				t_i += 5;
				t_p = t_s.indexOf("^eLTR^", t_i);
				int t_k = t_p - 1;
				while (t_k >= t_i) {
					m_workspace.p_AppendChar((int)t_s.charAt(t_k));
					t_k -= 1;
				}
				t_i = t_p + 6;
				t_p = t_s.indexOf("^LTR^", t_i);
			} else {
				m_workspace.p_AppendChar((int)t_s.charAt(t_i));
				t_i += 1;
			}
		}
		return m_workspace.p_ToString2();
	}
}
