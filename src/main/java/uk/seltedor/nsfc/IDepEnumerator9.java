package uk.seltedor.nsfc;

/**
 * Enumerator over TFixture values; IList14.enumerator returns this type.
 */
abstract class IDepEnumerator9
{
    public final IDepEnumerator9 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract TFixture nextObject();
}
