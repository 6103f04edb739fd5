/*
 * Abstract collection of c_TFixture items; subclasses supply clearing, size, emptiness, sorting
 * and enumeration, and p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection14 {

    /**
     * Null at start and never set here; p_Comparator just hands it back.
     */
    c_IDepComparator m_comparator = null;

    public final c_ICollection14 m_ICollection_new() {
        return this;
    }

    public abstract void p_Clear();

    public abstract int p_Size();

    public abstract c_IDepEnumerator9 p_Enumerator();

    public final c_IDepEnumerator9 p_ObjectEnumerator() {
        return p_Enumerator();
    }

    public abstract boolean p_IsEmpty();

    public abstract void p_Sort2(boolean revSort, c_IDepComparator cmp);

    public final c_IDepComparator p_Comparator() {
        return m_comparator;
    }

}
