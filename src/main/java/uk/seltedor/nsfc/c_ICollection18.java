/*
 * Abstract collection of c_AdMeta entries needing only adding and a size.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection18 {

    public final c_ICollection18 m_ICollection_new() {
        return this;
    }

    public abstract boolean p_Add30(c_AdMeta adMeta);

    public abstract int p_Size();

}
