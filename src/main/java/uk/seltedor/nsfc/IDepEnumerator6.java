package uk.seltedor.nsfc;

/**
 * Enumerator over Person_Player values; IList10.enumerator returns this type.
 */
abstract class IDepEnumerator6
{
    public final IDepEnumerator6 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_Person_Player nextObject();
}
