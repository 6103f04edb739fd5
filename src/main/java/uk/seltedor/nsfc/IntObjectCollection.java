package uk.seltedor.nsfc;

/**
 * Collection of int objects; subclasses supply the storage and the membership rules.
 */
abstract class IntObjectCollection {

    public final IntObjectCollection init() {
        return this;
    }

    public abstract boolean add(IntObject obj);

    public abstract Object[] toArray();

    public abstract boolean remove(IntObject obj);

    public abstract boolean contains(IntObject obj);

    public abstract int size();

}
