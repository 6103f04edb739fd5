package uk.seltedor.nsfc;

/**
 * Base for enumerators that yield CoachingCard values; initIDepEnumerator only returns this, so it
 * chains after new.
 */
abstract class IDepEnumerator18
{
    public final IDepEnumerator18 initIDepEnumerator(){
        return this;
    }
    public abstract boolean hasNext();
    public abstract c_CoachingCard nextObject();
}
