package uk.seltedor.nsfc;

/**
 * The card carousel's stacks in the order they were added; a stack's index here is also the id
 * of its gadget.
 */
class GroupedStackList {
	c_GroupedStack[] stacks = new c_GroupedStack[0];
	int count = 0;

	public final GroupedStackList construct() {
		return this;
	}

	public final int size() {
		return count;
	}

	/**
	 * Valid indexes run from 0 to size-1; any other index throws c_IndexOutOfBoundsException.
	 */
	public final c_GroupedStack get(int index) {
		if (index < 0 || index >= count) {
			throw (new c_IndexOutOfBoundsException()).m_IndexOutOfBoundsException_new("GroupedStackList: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(count), null);
		}
		return stacks[index];
	}

	public final void add(c_GroupedStack stack) {
		if (count == stacks.length) {
			stacks = bb_std_lang.resize(stacks, count * 3 / 2 + 1, c_GroupedStack.class);
		}
		stacks[count] = stack;
		count += 1;
	}

	public final void clear() {
		for (int i = 0; i < count; ++i) {
			stacks[i] = null;
		}
		count = 0;
	}
}
