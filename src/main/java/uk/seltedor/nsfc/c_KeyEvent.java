/*
 * A key input event whose constructors only pass the event type on to the c_InputEvent base setup.
 */
package uk.seltedor.nsfc;

class c_KeyEvent extends c_InputEvent {
	public final c_KeyEvent m_KeyEvent_new(int t_eventType) {
		super.m_InputEvent_new(t_eventType);
		return this;
	}

	public final c_KeyEvent m_KeyEvent_new2() {
		super.m_InputEvent_new2();
		return this;
	}
}
