package uk.seltedor.nsfc;

abstract class c_Map3{
	c_Node6 m_root=null;
	public c_Map3(){
	}
	public final c_Map3 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Node6 p_FindNode(String t_key){
		c_Node6 t_node=this.m_root;
		while(t_node!=null){
			int t_cmp=this.p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return t_node;
	}
	/**
	 * The value stored under t_key, or null when there is none.
	 */
	public final GameImage p_Get(String t_key){
		c_Node6 t_node=this.p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node6 p_FirstNode(){
		if(this.m_root==null){
			return null;
		}
		c_Node6 t_node=this.m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys2 p_Keys(){
		return (new c_MapKeys2()).m_MapKeys_new(this);
	}
}
