/*
 * String-keyed map root, whose key order each subclass defines through Compare.
 */
package uk.seltedor.nsfc;

abstract class c_Map{
	c_Node m_root=null;
	public c_Map(){
	}
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
}
