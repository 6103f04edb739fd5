package uk.seltedor.nsfc;

/**
 * Collection of players; subclasses supply the storage. The comparator field is only stored and
 * returned here, while sort takes its own comparator argument. objectEnumerator forwards to
 * enumerator.
 */
abstract class PersonPlayerCollection {

    c_IDepComparator comparator = null;

    public final PersonPlayerCollection init() {
        return this;
    }

    public abstract boolean add(c_Person_Player person);

    public abstract boolean addAll(PersonPlayerCollection person);

    public abstract boolean contains(c_Person_Player person);

    public abstract void clear();

    public abstract boolean isEmpty();

    public abstract int fillArray(Object[] original);

    public abstract boolean remove(c_Person_Player person);

    public abstract Object[] toArray();

    public abstract int size();

    public abstract c_IDepEnumerator6 enumerator();

    public abstract void sort(boolean removeDups, c_IDepComparator cmp);

    public final c_IDepComparator comparator() {
        return comparator;
    }

    public final void setComparator(c_IDepComparator cmp) {
        comparator = cmp;
    }

    public final c_IDepEnumerator6 objectEnumerator() {
        return enumerator();
    }

}
