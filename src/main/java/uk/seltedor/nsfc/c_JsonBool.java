/*
 * JSON boolean value; m_Instance lazily creates one shared object for true and one for false, then
 * returns them on every later call instead of allocating.
 */
package uk.seltedor.nsfc;

class c_JsonBool extends JsonValue {
	boolean m__value = false;
	static c_JsonBool m__true;
	static c_JsonBool m__false;

	public final c_JsonBool m_JsonBool_new(boolean t_value) {
		super.initJsonValue();
		m__value = t_value;
		return this;
	}

	/**
	 * true and false are each one shared instance.
	 */
	public static c_JsonBool m_Instance(boolean t_value) {
		if (t_value) {
			// Created on the first request, then reused.
			if (m__true == null) {
				m__true = new c_JsonBool().m_JsonBool_new(true);
			}
			return m__true;
		}
		if (m__false == null) {
			m__false = new c_JsonBool().m_JsonBool_new(false);
		}
		return m__false;
	}

	@Override
	public final boolean boolValue() {
		return m__value;
	}

}
