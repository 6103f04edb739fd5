/*
 * Boxes an int with chained initializers and conversions, plus equality and ordering against
 * another IntObject.
 */
package uk.seltedor.nsfc;

class IntObject {
	public final IntObject initIntObject(int i) {
		value = i;
		return this;
	}

	public final IntObject initIntObject2(float f) {
		// The cast truncates toward zero, so 2.7f stores 2 and -2.7f stores -2.
		value = (int) f;
		return this;
	}

	public final int toInt() {
		return value;
	}
	
	public final float toFloat() {
		return value;
	}

	public final String toString2() {
		return String.valueOf(value);
	}

	public final boolean equals2(IntObject b) {
		return value == b.value;
	}

	public final int compare2(IntObject b) {
		return value - b.value;
	}

	public final IntObject initIntObject3() {
		return this;
	}

	// Field
	int value = 0;
}
