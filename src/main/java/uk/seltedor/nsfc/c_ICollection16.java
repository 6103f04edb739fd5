/*
 * Abstract collection providing size, emptiness and a c_IDepEnumerator11, with p_ObjectEnumerator
 * forwarding to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection16 {

    public final c_ICollection16 m_ICollection_new() {
        return this;
    }

    public abstract int p_Size();

    public abstract c_IDepEnumerator11 p_Enumerator();

    public final c_IDepEnumerator11 p_ObjectEnumerator() {
        return p_Enumerator();
    }

    public abstract boolean p_IsEmpty();

}
