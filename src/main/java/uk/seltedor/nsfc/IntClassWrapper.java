/*
 * Holds a mutable int and returns itself for chaining; getWorking2 overwrites the value on the one
 * static working instance, which must already be set, so every caller shares it.
 */
package uk.seltedor.nsfc;

class IntClassWrapper {
	int value = 0;
	static IntClassWrapper working;

	public final IntClassWrapper initIntClassWrapper(int i) {
		value = i;

		return this;
	}

	public final IntClassWrapper initIntClassWrapper2() {
		return this;
	}

	// Reuses the shared working instance, overwriting its value.
	public static IntClassWrapper getWorking2(int i) {
		IntClassWrapper current=working;
		current.value=i;
		return current;
	}

	public static IntClassWrapper getWorking() {
		return working;
	}
}
