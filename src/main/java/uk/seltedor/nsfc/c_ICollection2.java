/*
 * Abstract collection of c_ConsoleEntry items with clearing and size, and an enumerator also
 * reachable through p_ObjectEnumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection2 {

    public final c_ICollection2 m_ICollection_new() {
        return this;
    }

    public abstract void p_Clear();

    public abstract int p_Size();

    public abstract c_IDepEnumerator3 p_Enumerator();

    public final c_IDepEnumerator3 p_ObjectEnumerator() {
        return p_Enumerator();
    }

}
