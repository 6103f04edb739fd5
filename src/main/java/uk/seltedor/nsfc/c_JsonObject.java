/*
 * JSON object over a string-keyed map of JsonValue entries, built empty, from a given map, or by
 * parsing text. The typed getters return the caller's default only when the key is absent. A key
 * that is present but holds null reads as JsonNull.instance(), and the conversion is left to that
 * value.
 */
package uk.seltedor.nsfc;

class c_JsonObject extends JsonValue {
	// Constructor
	public final c_JsonObject initJsonObject() {
		super.initJsonValue();

		data = new c_StringMap10().m_StringMap_new();
		return this;
	}

	public final c_JsonObject initJsonObject2(c_StringMap10 data) {
		super.initJsonValue();

		// The map is kept by reference, so later changes to it show here.
		this.data = data;
		return this;
	}

	public final c_JsonObject initJsonObject3(String json) {
		super.initJsonValue();

		data = new c_JsonParser().m_JsonParser_new(json).p_ParseObject();
		return this;
	}

	// Methods
	public final boolean contains(String key) {
		return data.p_Contains(key);
	}

	public final JsonValue p_Get14(String key, JsonValue defval) {
		if (!data.p_Contains(key)) {
			return defval;
		}

		JsonValue value = data.p_Get(key);

		if (value != null) {
			return value;
		}

		return JsonNull.instance();
	}

	public final boolean p_GetBool(String key, boolean defval) {
		if (!data.p_Contains(key)) {
			return defval;
		}

		// The key exists here, so p_Get14 never hands back the null default.
		return p_Get14(key, (JsonValue)null).boolValue();
	}

	public final float p_GetFloat2(String key, float defval) {
		if (!data.p_Contains(key)) {
			return defval;
		}

		return p_Get14(key, (JsonValue)null).floatValue();
	}

	public final int getInt2(String key, int defval) {
		if (!data.p_Contains(key)) {
			return defval;
		}

		return p_Get14(key, (JsonValue)null).intValue();
	}

	public final String getString4(String key, String defval) {
		if (!data.p_Contains(key)) {
			return defval;
		}

		return p_Get14(key, (JsonValue)null).stringValue();
	}

	public final c_StringMap10 getData() {
		return data;
	}

	// Fields
	c_StringMap10 data = null;
}
