package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield TContinent values; initIDepEnumerator returns this unchanged.
 */
abstract class IDepEnumerator21
{
    public final IDepEnumerator21 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_TContinent nextObject();
}
