/*
 * Abstract collection of c_Person_Player that subclasses fill in for adding, removing, clearing,
 * size and sorting; p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection10 {

    /**
     * Returned by p_Comparator; starts null and is not assigned in this class.
     */
    c_IDepComparator m_comparator = null;

    public final c_ICollection10 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add21(c_Person_Player person);

    public abstract void p_Clear();

    public abstract boolean p_IsEmpty();

    public abstract boolean p_Remove6(c_Person_Player person);

    public abstract int p_Size();

    public abstract c_IDepEnumerator6 p_Enumerator();

    public abstract void p_Sort2(boolean removeDups, c_IDepComparator cmp);

    public final c_IDepComparator p_Comparator() {
        return m_comparator;
    }

    public final c_IDepEnumerator6 p_ObjectEnumerator() {
        return p_Enumerator();
    }

}
