package uk.seltedor.nsfc;

abstract class c_Map12{
	c_Node22 m_root=null;
	public c_Map12(){
	}
	public final c_Map12 m_Map_new(){
		return this;
	}
	public abstract int p_Compare5(int t_lhs,int t_rhs);
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node22 p_FirstNode(){
		if(this.m_root==null){
			return null;
		}
		c_Node22 t_node=this.m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
}
