package uk.seltedor.nsfc;

/**
 * A growable list of card slot data, as the store's pack contents view collects it before laying
 * the slots out.
 */
class CardSlotDataArrayList {
	Object[] elements = new Object[10];
	int count = 0;

	public final CardSlotDataArrayList init() {
		return this;
	}

	public final int size() {
		return count;
	}

	/**
	 * Valid indexes run from 0 to size-1; any other index throws c_IndexOutOfBoundsException.
	 */
	public final c_CardSlotData get(int index) {
		if (index < 0 || index >= count) {
			throw (new c_IndexOutOfBoundsException()).m_IndexOutOfBoundsException_new("CardSlotDataArrayList: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(count), null);
		}
		return (c_CardSlotData) elements[index];
	}

	public final void add(c_CardSlotData slot) {
		if (count == elements.length) {
			Object[] grown = new Object[count * 3 / 2 + 1];
			for (int i = 0; i < count; ++i) {
				grown[i] = elements[i];
			}
			elements = grown;
		}
		elements[count] = slot;
		count += 1;
	}

	public final void clear() {
		for (int i = 0; i < count; ++i) {
			elements[i] = null;
		}
		count = 0;
	}

	/**
	 * Sorts in place by comp, or by each slot's own order (c_CardSlotData.p_Compare8, which
	 * compares the cards) when comp is null; reverse sorts the other way round.
	 */
	public final void sort(boolean reverse, c_IDepComparator comp) {
		if (count <= 1) {
			return;
		}
		if (comp == null) {
			comp = bb_collections.g_DEFAULT_COMPARATOR;
		}
		bb_collections.g_DepQuickSort(elements, 0, count - 1, comp, reverse);
	}
}
