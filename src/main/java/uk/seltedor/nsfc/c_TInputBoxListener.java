/*
 * Callback base for input-box focus and key events; each handler here does nothing.
 */
package uk.seltedor.nsfc;

abstract class c_TInputBoxListener {
	public final c_TInputBoxListener m_TInputBoxListener_new() {
		return this;
	}
	public void p_OnEnter() {
	}
	public void p_OnExit2(boolean t_force) {
	}
	public final void p_OnKey(int t_char) {
	}
}
