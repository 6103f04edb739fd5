package uk.seltedor.nsfc;

/**
 * Collection of pack counters. The stored comparator is separate from the one passed to sort.
 * objectEnumerator forwards to enumerator.
 */
abstract class PackCounterCollection {

    c_IDepComparator comparator = null;

    public final PackCounterCollection init() {
        return this;
    }

    public abstract boolean add(c_PackCounter counter);

    public abstract void clear();

    public abstract int size();

    public abstract c_IDepEnumerator24 enumerator();

    public final c_IDepEnumerator24 objectEnumerator() {
        return enumerator();
    }

    public abstract Object[] toArray();

    public abstract void sort(boolean revSort, c_IDepComparator cmp);

    public final c_IDepComparator comparator() {
        return comparator;
    }

    public final void setComparator(c_IDepComparator cmp) {
        comparator = cmp;
    }

}
