/*
 * Holds a lower-case and upper-case string pair for one key. Both start as the shared empty string
 * until the two-argument constructor sets them.
 */
package uk.seltedor.nsfc;

class c_KeyMapping {
	String m_lowerCase;
	String m_upperCase;

	c_KeyMapping() {
		m_lowerCase = bb_empty.g_emptyString;
		m_upperCase = bb_empty.g_emptyString;
	}

	public final c_KeyMapping m_KeyMapping_new(String t_lc, String t_uc) {
		m_lowerCase = t_lc;
		m_upperCase = t_uc;
		return this;
	}

	public final c_KeyMapping m_KeyMapping_new2() {
		return this;
	}
}
