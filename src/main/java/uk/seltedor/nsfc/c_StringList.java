/*
 * A string list in which p_Equals5 treats two strings as equal when compareTo returns 0, so they
 * match by content rather than by reference.
 */
package uk.seltedor.nsfc;

class c_StringList extends c_List8{
	public final c_StringList m_StringList_new(String[] t_data){
		super.m_List_new2(t_data);
		return this;
	}
	public final c_StringList m_StringList_new2(){
		super.m_List_new();
		return this;
	}
	@Override public final boolean p_Equals5(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs)==0;
	}
}
