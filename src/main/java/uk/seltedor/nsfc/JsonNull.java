/*
 * JSON null value. instance() returns the static instance field exactly as it is held.
 */
package uk.seltedor.nsfc;

class JsonNull extends JsonValue {
	static JsonNull instance = null;

	public final JsonNull initJsonNull() {
		super.initJsonValue();

		return this;
	}

	public static JsonNull instance() {
		return instance;
	}

}
