package uk.seltedor.nsfc;

/**
 * Collection of board targets; subclasses supply the storage. objectEnumerator forwards to
 * enumerator.
 */
abstract class BoardTargetCollection {

    public final BoardTargetCollection init() {
        return this;
    }

    public abstract boolean add(c_BoardTarget target);

    public abstract void clear();

    public abstract int size();

    public abstract c_IDepEnumerator11 enumerator();

    public final c_IDepEnumerator11 objectEnumerator() {
        return enumerator();
    }

    public abstract Object[] toArray();

    public abstract boolean isEmpty();

}
