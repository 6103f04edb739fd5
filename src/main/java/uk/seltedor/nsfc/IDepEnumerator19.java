package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield ManagerCard values; initIDepEnumerator returns this for
 * chaining.
 */
abstract class IDepEnumerator19
{
    public final IDepEnumerator19 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_ManagerCard nextObject();
}
