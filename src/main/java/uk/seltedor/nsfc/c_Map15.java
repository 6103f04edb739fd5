package uk.seltedor.nsfc;

abstract class c_Map15{
	c_Node27 m_root=null;
	public c_Map15(){
	}
	public final c_Map15 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final int p_Count(){
		if(this.m_root!=null){
			return this.m_root.p_Count(0);
		}
		return 0;
	}
	public final c_Node27 p_FindNode(String t_key){
		c_Node27 t_node=this.m_root;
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
	 * The value stored under t_key, or 0.0f when there is none.
	 */
	public final float p_Get(String t_key){
		c_Node27 t_node=this.p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return 0.0f;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node27 p_FirstNode(){
		if(this.m_root==null){
			return null;
		}
		c_Node27 t_node=this.m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys7 p_Keys(){
		return (new c_MapKeys7()).m_MapKeys_new(this);
	}
}
