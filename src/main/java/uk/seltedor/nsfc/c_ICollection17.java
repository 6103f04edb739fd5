/*
 * Abstract collection of c_BaseAchievement objects, with adding, clearing, size and sorting left
 * to subclasses; p_Comparator exposes m_comparator, which stays null until something assigns it.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection17 {

    c_IDepComparator m_comparator = null;

    public final c_ICollection17 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add(c_BaseAchievement achievement);

    public abstract void p_Clear();

    public abstract int p_Size();

    public abstract void p_Sort2(boolean revSort, c_IDepComparator cmp);

    public final c_IDepComparator p_Comparator() {
        return m_comparator;
    }

}
