/*
 * List of c_Product values in a circular chain around a sentinel head, with count, membership
 * test, clear, append, first-node access and iteration via c_Enumerator7.
 */
package uk.seltedor.nsfc;

class c_List14{
	c_HeadNode14 m__head=(new c_HeadNode14()).m_HeadNode_new();
	public c_List14(){
	}
	public final c_List14 m_List_new(){
		return this;
	}
	/**
	 * Identity comparison: two distinct c_Product objects never match, whatever their contents.
	 */
	public boolean p_Equals(c_Product t_lhs,c_Product t_rhs){
		return t_lhs==t_rhs;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node39 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_Contains9(c_Product t_value){
		c_Node39 t_node=this.m__head.m__succ;
		// Stops at the first match; a list without one has every node visited.
		while(t_node!=this.m__head){
			if(this.p_Equals(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node39 p_AddLast24(c_Product t_data){
		return (new c_Node39()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node39 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator7 p_ObjectEnumerator(){
		return (new c_Enumerator7()).m_Enumerator_new(this);
	}
}
