package uk.seltedor.nsfc;

abstract class c_Map18{
	c_Node30 m_root=null;
	public c_Map18(){
	}
	public final c_Map18 m_Map_new(){
		return this;
	}
	public abstract int p_Compare5(int t_lhs,int t_rhs);
	public final void p_Clear(){
		this.m_root=null;
	}
	public final c_Node30 p_FindNode(int t_key){
		c_Node30 t_node=this.m_root;
		while(t_node!=null){
			int t_cmp=this.p_Compare5(t_key,t_node.m_key);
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
	public final TCompetition p_Get6(int t_key){
		c_Node30 t_node=this.p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
}
