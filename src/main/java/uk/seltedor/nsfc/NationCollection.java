package uk.seltedor.nsfc;

/**
 * Collection of nations. The stored comparator is separate from the one passed to sort.
 * objectEnumerator forwards to enumerator.
 */
abstract class NationCollection {

    c_IDepComparator comparator = null;

    public final NationCollection init() {
        return this;
    }

    public abstract boolean add(c_TNation nation);

    public abstract void clear();

    public abstract int size();

    public abstract c_IDepEnumerator7 enumerator();

    public final c_IDepEnumerator7 objectEnumerator() {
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
