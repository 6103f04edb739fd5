/*
 * JSON number kept as its source text and parsed only when read. instance() builds a new object
 * for any text except exactly "0", which returns the static zero field.
 */
package uk.seltedor.nsfc;

class JsonNumber extends JsonValue {
	String value = "";
	static JsonNumber zero;

	public final JsonNumber initJsonNumber(String value) {
		super.initJsonValue();

		this.value = value;
		return this;
	}

	public final JsonNumber initJsonNumber2() {
		super.initJsonValue();

		return this;
	}

	// "0" shares a single cached instance.
	public static JsonNumber instance(String value) {
		if (value.compareTo("0" ) != 0) {
			return new JsonNumber().initJsonNumber(value);
		}
		return zero;
	}

	@Override
	public final int intValue() {
		// The text is trimmed, then parsed: " 1.5" gives 1.5 as a float, but intValue on "1.5"
		// throws NumberFormatException.
		return Integer.parseInt(value.trim());
	}
	
	@Override
	public final float floatValue() {
		return Float.parseFloat(value.trim());
	}

}
