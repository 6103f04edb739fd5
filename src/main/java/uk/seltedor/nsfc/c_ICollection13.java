/*
 * Abstract collection of c_StringMap6 items giving size and an enumerator; p_ObjectEnumerator
 * forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection13 {

    public final c_ICollection13 m_ICollection_new() {
        return this;
    }

    public abstract int p_Size();

    public abstract c_IDepEnumerator8 p_Enumerator();

    public final c_IDepEnumerator8 p_ObjectEnumerator() {
        return p_Enumerator();
    }

}
