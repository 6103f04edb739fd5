package uk.seltedor.nsfc;

/**
 * Collection of int objects; subclasses supply the storage and the membership rules.
 */
abstract class IntObjectCollection {

    public final IntObjectCollection init() {
        return this;
    }

    public abstract boolean add(c_IntObject obj);

    public abstract Object[] toArray();

    public abstract boolean remove(c_IntObject obj);

    public abstract boolean contains(c_IntObject obj);

    public abstract int size();

}
