package uk.seltedor.nsfc;

/**
 * Enumerator over ConsoleEntry values; IList2.enumerator returns this type.
 */
abstract class IDepEnumerator3
{
    public final IDepEnumerator3 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_ConsoleEntry nextObject();
}
