package uk.seltedor.nsfc;

/**
 * Declares no count or range check; initIList only chains to initICollection.
 */
abstract class IList26 extends ICollection26
{
    public final IList26 initIList(){
        super.initICollection();
        return this;
    }
}
