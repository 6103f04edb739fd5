package uk.seltedor.nsfc;

/**
 * Enumerator over PackCounter values; IList19.enumerator returns this type.
 */
abstract class IDepEnumerator24
{
    public final IDepEnumerator24 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_PackCounter nextObject();
}
