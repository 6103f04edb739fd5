package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield Person values; initIDepEnumerator returns this unchanged.
 */
abstract class IDepEnumerator22
{
    public final IDepEnumerator22 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract Person nextObject();
}
