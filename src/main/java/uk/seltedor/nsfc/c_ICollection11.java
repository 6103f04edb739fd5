/*
 * Abstract base that only requires a size from its subclasses.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection11 {

    public final c_ICollection11 m_ICollection_new() {
        return this;
    }

    public abstract int p_Size();

}
