package uk.seltedor.nsfc;

/**
 * Enumerator over Command values; IList.enumerator returns this type.
 */
abstract class IDepEnumerator2
{
    public final IDepEnumerator2 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract Command nextObject();
}
