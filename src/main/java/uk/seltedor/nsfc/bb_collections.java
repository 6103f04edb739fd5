/*
 * Sorts a range of an Object array in place with a recursive quicksort that uses the middle
 * element as pivot. Elements implementing c_IDepComparable compare themselves, and the supplied
 * comparator handles all other elements.
 */
package uk.seltedor.nsfc;

class bb_collections {
    static c_DefaultComparator g_DEFAULT_COMPARATOR;

    /**
     * Sorts arr[left..right] inclusive; it returns at once when right <= left, so empty and
     * single-element ranges need no separate check.
     */
    public static void g_DepQuickSort(Object[] arr, int left, int right, c_IDepComparator comparator, boolean reverse) {
        if (right > left) {
            int pivotPos = g_DepQuickSortPartition(arr, left, right, left + ((right - left) / 2), comparator, reverse);
            g_DepQuickSort(arr, left, pivotPos - 1, comparator, reverse);
            g_DepQuickSort(arr, pivotPos + 1, right, comparator, reverse);
        }
    }

    public static int g_DepQuickSortPartition(Object[] arr, int left, int right, int pivotIndex, c_IDepComparator comparator, boolean reverse) {
        // Move the pivot to the end while partitioning
        Object pivot = arr[pivotIndex];
        arr[pivotIndex] = arr[right];
        arr[right] = pivot;
        int store = left;
        for (int index = left; index < right; index++) {
            if (bb_std_lang.as(c_IDepComparable.class, arr[index]) != null) {
                // Without reverse, elements comparing <= 0 to the pivot are swapped to the front,
                // giving ascending order; with reverse, elements comparing >= 0 are moved instead,
                // giving descending order.
                if ((reverse || bb_std_lang.as(c_IDepComparable.class, arr[index]).p_Compare8(pivot) > 0)
                        && (!reverse || bb_std_lang.as(c_IDepComparable.class, arr[index]).p_Compare8(pivot) < 0)) {
                    continue;
                }
                Object temp = arr[index];
                arr[index] = arr[store];
                arr[store] = temp;
            } else {
                // The comparator must be non-null whenever any element does not implement
                // c_IDepComparable.
                if ((reverse || comparator.p_Compare9(arr[index], pivot) > 0)
                        && (!reverse || comparator.p_Compare9(arr[index], pivot) < 0)) {
                    continue;
                }
                Object temp = arr[index];
                arr[index] = arr[store];
                arr[store] = temp;
            }
            store++;
        }
        // Swaps the pivot into store, its final sorted position, which the recursive calls split
        // around.
        Object temp = arr[store];
        arr[store] = arr[right];
        arr[right] = temp;
        return store;
    }
}
