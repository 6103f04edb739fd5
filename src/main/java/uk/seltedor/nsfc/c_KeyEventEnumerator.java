package uk.seltedor.nsfc;

/**
 * Enumerates key events from a c_InputCache. The typed constructor runs the base setup with the
 * cache and event type, then creates one c_KeyEvent for m_event. The no-argument constructor
 * leaves m_event null.
 */
class c_KeyEventEnumerator extends c_InputEventEnumerator {
	c_KeyEvent m_event;

	c_KeyEventEnumerator() {
		m_event = null;
	}

	public final c_KeyEventEnumerator m_KeyEventEnumerator_new(c_InputCache t_ic, int t_eventType) {
		super.m_InputEventEnumerator_new(t_ic, t_eventType);
		m_event = new c_KeyEvent().m_KeyEvent_new2();
		return this;
	}

	public final c_KeyEventEnumerator m_KeyEventEnumerator_new2() {
		super.m_InputEventEnumerator_new2();
		return this;
	}
}
