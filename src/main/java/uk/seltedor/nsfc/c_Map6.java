package uk.seltedor.nsfc;

/**
 * Tree map keyed by tweens, the store behind a Set of tweens. Its keys are walked in order
 * through p_Keys.
 */
class c_Map6{
	c_Node4 m_root=null;
	public c_Map6(){
	}
	public final c_Map6 m_Map_new(){
		return this;
	}
	public final c_Node4 p_FirstNode(){
		if(this.m_root==null){
			return null;
		}
		c_Node4 t_node=this.m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys p_Keys(){
		return (new c_MapKeys()).m_MapKeys_new(this);
	}
}
