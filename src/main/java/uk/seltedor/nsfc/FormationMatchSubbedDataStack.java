package uk.seltedor.nsfc;

/**
 * Stack of the substitutions staged or made on the match formation screen, in the order they
 * were pushed.
 */
class FormationMatchSubbedDataStack
{
	FormationMatchSubbedData[] data = new FormationMatchSubbedData[0];
	int length = 0;

	public final FormationMatchSubbedDataStack initStack() {
		return this;
	}

	public final FormationMatchSubbedDataStack initStack(FormationMatchSubbedData[] arr) {
		data = bb_std_lang.sliceArray(arr, 0);
		length = bb_std_lang.length(arr);
		return this;
	}

	public final void clear() {
		for (int i = 0; i < length; i++) {
			data[i] = null;
		}
		length = 0;
	}

	public final int length() {
		return length;
	}

	public final FormationMatchSubbedData get(int index) {
		return data[index];
	}

	public final void push(FormationMatchSubbedData value) {
		if (length == bb_std_lang.length(data)) {
			data = bb_std_lang.resize(data, length * 2 + 10, FormationMatchSubbedData.class);
		}
		data[length] = value;
		length += 1;
	}

	/**
	 * Removes and returns the last entry; the stack must not be empty.
	 */
	public final FormationMatchSubbedData pop() {
		length -= 1;
		FormationMatchSubbedData value = data[length];
		data[length] = null;
		return value;
	}

	/**
	 * Removes the entry at index, moving the later entries down by one.
	 */
	public final void remove(int index) {
		for (int i = index; i < length - 1; i++) {
			data[i] = data[i + 1];
		}
		length -= 1;
		data[length] = null;
	}
}
