package uk.seltedor.nsfc;

/**
 * Enumerator over TNation values; IList12.enumerator returns this type.
 */
abstract class IDepEnumerator7
{
    public final IDepEnumerator7 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_TNation nextObject();
}
