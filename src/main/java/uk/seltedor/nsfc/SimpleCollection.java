package uk.seltedor.nsfc;

/**
 * Untyped collection; subclasses supply the storage. objectEnumerator only forwards to enumerator.
 */
abstract class SimpleCollection {

    public final SimpleCollection init() {
        return this;
    }

    public abstract void clear();

    public abstract int size();

    public abstract Object[] toArray();

    public abstract c_IDepEnumerator3 enumerator();

    public final c_IDepEnumerator3 objectEnumerator() {
        return enumerator();
    }

}
