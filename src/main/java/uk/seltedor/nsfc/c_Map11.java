package uk.seltedor.nsfc;

abstract class c_Map11{
	c_Node15 m_root=null;
	public c_Map11(){
	}
	public final c_Map11 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
}
