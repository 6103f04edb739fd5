/*
 * List of c_TQuickMessage values around a sentinel head with count, append, removal of the first
 * identical message and first-node access.
 */
package uk.seltedor.nsfc;

class c_List25{
	c_HeadNode25 m__head=(new c_HeadNode25()).m_HeadNode_new();
	public c_List25(){
	}
	/**
	 * Compares references, so removal needs the very same message object.
	 */
	public boolean p_Equals(c_TQuickMessage t_lhs,c_TQuickMessage t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node54 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node54 p_AddLast40(c_TQuickMessage t_data){
		return (new c_Node54()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	/**
	 * Removes the first node whose value equals t_value; later equal nodes stay.
	 */
	public final void p_RemoveFirst6(c_TQuickMessage t_value){
		c_Node54 t_node=this.m__head.m__succ;
		// A message that is absent leaves the list untouched after one full pass.
		while(t_node!=this.m__head){
			if(this.p_Equals(t_node.m__data,t_value)){
				t_node.p_Remove3();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
	public final c_Node54 p_FirstNode(){
		// Null when the list is empty.
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
