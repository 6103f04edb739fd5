package uk.seltedor.nsfc;

/**
 * Enumerator over StringMap6 values; IList13.enumerator returns this type.
 */
abstract class IDepEnumerator8
{
    public final IDepEnumerator8 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract StringMap6 nextObject();
}
