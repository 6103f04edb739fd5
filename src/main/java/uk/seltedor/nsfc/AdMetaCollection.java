package uk.seltedor.nsfc;

/**
 * Collection of ad metadata; subclasses supply the storage.
 */
abstract class AdMetaCollection {

    public final AdMetaCollection init() {
        return this;
    }

    public abstract boolean add(c_AdMeta adMeta);

    public abstract Object[] toArray();

    public abstract int size();

}
