package uk.seltedor.nsfc;

/**
 * Collection of string maps; subclasses supply the storage. objectEnumerator only forwards to
 * enumerator.
 */
abstract class StringMapCollection {

    public final StringMapCollection init() {
        return this;
    }

    public abstract boolean add(c_StringMap6 map);

    public abstract Object[] toArray();

    public abstract int size();

    public abstract c_IDepEnumerator8 enumerator();

    public final c_IDepEnumerator8 objectEnumerator() {
        return enumerator();
    }

}
