package uk.seltedor.nsfc;

/**
 * Collection of achievements. The stored comparator is only kept and returned here, while sort
 * receives its own.
 */
abstract class c_ICollection17 {

    c_IDepComparator m_comparator = null;

    public final c_ICollection17 m_ICollection_new() {
        return this;
    }

    public abstract int p_Size();

}
