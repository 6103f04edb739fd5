/*
 * String-keyed map over c_Map41, ordering keys by String.compareTo, which is case-sensitive UTF-16
 * order.
 */
package uk.seltedor.nsfc;

class c_StringMap23 extends c_Map41{
    public final c_StringMap23 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }
    @Override public final int p_Compare(final String lhs, final String rhs) {

        return lhs.compareTo(rhs);        
    }
}
