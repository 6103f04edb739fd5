/*
 * JSON string value; m_Instance reuses one shared object for the empty string and allocates a
 * fresh object for any other text.
 */
package uk.seltedor.nsfc;

class c_JsonString extends JsonValue {
	String m__value = "";
	static c_JsonString m__null;

	public final c_JsonString m_JsonString_new(String t_value) {
		super.initJsonValue();
		m__value = t_value;
		return this;
	}

	/**
	 * The empty string is one shared instance.
	 */
	public static c_JsonString m_Instance(String t_value) {
		// A null t_value throws here, since length() is called on it.
		if (t_value.length() == 0) {
			if (m__null == null) {
				m__null = new c_JsonString().m_JsonString_new("");
			}
			return m__null;
		}
		return new c_JsonString().m_JsonString_new(t_value);
	}

	@Override
	public final String stringValue() {
		return m__value;
	}

}
