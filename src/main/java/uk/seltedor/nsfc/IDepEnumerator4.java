package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield IntBox values; initIDepEnumerator returns this unchanged.
 */
abstract class IDepEnumerator4
{
    public final IDepEnumerator4 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_IntBox nextObject();
}
