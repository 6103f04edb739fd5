/*
 * JSON array value backed by a fixed-size JsonValue array; the typed getters go through get, so an
 * empty slot reads as JSON null.
 */
package uk.seltedor.nsfc;

class c_JsonArray extends JsonValue {
	JsonValue[] m__data = new JsonValue[0];

	public final c_JsonArray m_JsonArray_new(int t_length) {
		super.initJsonValue();
		// Slots start null, so each reads as JSON null until it is filled.
		m__data = new JsonValue[t_length];
		return this;
	}

	public final c_JsonArray m_JsonArray_new2(JsonValue[] t_data) {
		super.initJsonValue();
		m__data = t_data;
		return this;
	}

	public final int length() {
		return bb_std_lang.length(m__data);
	}

	/**
	 * A null entry reads as JSON null.
	 */
	public final JsonValue get(int t_index) {
		// An index outside 0..length()-1 throws from the array access.
		JsonValue t_v = m__data[t_index];
		if (t_v == null) {
			return JsonNull.instance();
		}
		return t_v;
	}

	public final String getString(int t_index) {
		return get(t_index).stringValue();
	}

	public final int getInt(int t_index) {
		return get(t_index).intValue();
	}

}
