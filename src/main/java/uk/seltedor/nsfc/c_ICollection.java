/*
 * Abstract collection of Command objects; subclasses give adding, size and an enumerator, and
 * p_ObjectEnumerator just returns p_Enumerator, so both calls iterate the same way.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection {

    public final c_ICollection m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add7(Command command);

    public abstract int p_Size();

    public abstract c_IDepEnumerator2 p_Enumerator();

    public final c_IDepEnumerator2 p_ObjectEnumerator() {
        return p_Enumerator();
    }

}
