/*
 * A c_Map24 keyed by strings, with keys ordered by String.compareTo.
 */
package uk.seltedor.nsfc;

class c_StringMap12 extends c_Map24{
	public final c_StringMap12 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
