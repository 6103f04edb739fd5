package uk.seltedor.nsfc;

/**
 * Collection of fixtures; subclasses supply the storage. The comparator here is only stored, since
 * sort takes its own. objectEnumerator forwards to enumerator.
 */
abstract class FixtureCollection {

    c_IDepComparator comparator = null;

    public final FixtureCollection init() {
        return this;
    }

    public abstract boolean add(TFixture fixture);

    public abstract void clear();

    public abstract int size();

    public abstract c_IDepEnumerator9 enumerator();

    public final c_IDepEnumerator9 objectEnumerator() {
        return enumerator();
    }

    public abstract boolean isEmpty();

    public abstract Object[] toArray();

    public abstract void sort(boolean revSort, c_IDepComparator cmp);

    public final c_IDepComparator comparator() {
        return comparator;
    }

    public final void setComparator(c_IDepComparator cmp) {
        comparator = cmp;
    }

    public abstract boolean remove(TFixture o);

}
