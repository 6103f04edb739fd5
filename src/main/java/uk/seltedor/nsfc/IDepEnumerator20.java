package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield Messages values; initIDepEnumerator returns this unchanged.
 */
abstract class IDepEnumerator20
{
    public final IDepEnumerator20 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract Messages nextObject();
}
