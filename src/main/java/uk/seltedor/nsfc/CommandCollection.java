package uk.seltedor.nsfc;

/**
 * Collection of commands; subclasses supply the storage. objectEnumerator only forwards to
 * enumerator.
 */
abstract class CommandCollection {

    public final CommandCollection init() {
        return this;
    }

    public abstract boolean add(Command command);

    public abstract Object[] toArray();

    public abstract int size();

    public abstract c_IDepEnumerator2 enumerator();

    public final c_IDepEnumerator2 objectEnumerator() {
        return enumerator();
    }

}
