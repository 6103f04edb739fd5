/*
 * String-keyed map over c_Map33, ordering keys by String.compareTo, which is case-sensitive UTF-16
 * order.
 */
package uk.seltedor.nsfc;

class c_StringMap20 extends c_Map33{
    public final c_StringMap20 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }
    @Override public final int p_Compare(final String lhs, final String rhs) {

        return lhs.compareTo(rhs);        
    }
}
