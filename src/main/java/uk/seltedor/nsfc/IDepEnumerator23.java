package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield Person_Staff values; initIDepEnumerator returns this unchanged.
 */
abstract class IDepEnumerator23
{
    public final IDepEnumerator23 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_Person_Staff nextObject();
}
