/*
 * Abstract sortable collection of c_PackCounter items; subclasses provide clearing, size, sorting
 * and enumeration, and p_ObjectEnumerator forwards to p_Enumerator.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection19 {

    /**
     * Starts null; only p_Comparator reads it.
     */
    c_IDepComparator m_comparator = null;

    public final c_ICollection19 m_ICollection_new() {
        return this;
    }

    public abstract void p_Clear();

    public abstract int p_Size();

    public abstract c_IDepEnumerator24 p_Enumerator();

    public final c_IDepEnumerator24 p_ObjectEnumerator() {
        return p_Enumerator();
    }

    public abstract void p_Sort2(boolean revSort, c_IDepComparator cmp);

    public final c_IDepComparator p_Comparator() {
        return m_comparator;
    }

}
