package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield APIComponent values; initIDepEnumerator returns this unchanged.
 */
abstract class IDepEnumerator5
{
    public final IDepEnumerator5 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_APIComponent nextObject();
}
