/*
 * Holds a console line's text and integer status; m_ConsoleEntry_new sets both and returns the
 * same object.
 */
package uk.seltedor.nsfc;

class c_ConsoleEntry {
	String m_str;
	int m_status;
	public c_ConsoleEntry() {
		m_str=bb_empty.g_emptyString;
		m_status=0;
	}
	public final c_ConsoleEntry m_ConsoleEntry_new(String t_str,int t_status) {
		m_str=t_str;
		m_status=t_status;
		return this;
	}
	public final c_ConsoleEntry m_ConsoleEntry_new2() {
		return this;
	}
}
