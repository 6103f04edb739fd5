package uk.seltedor.nsfc;

/**
 * A value read from JSON text: object, array, string, number, true/false or null. Asked for a
 * kind it is not, a value gives that kind's empty value (false, 0, "").
 */
class JsonValue {

	public final JsonValue initJsonValue() {
		return this;
	}

	public boolean boolValue() {
		return false;
	}

	public int intValue() {
		return 0;
	}

	public float floatValue() {
		return 0.0f;
	}

	public String stringValue() {
		return "";
	}

}
