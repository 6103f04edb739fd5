/*
 * List of c_TScreen values around a sentinel head; screens are appended, removed by identity and
 * iterated with c_Enumerator10.
 */
package uk.seltedor.nsfc;

class c_List17{
	c_HeadNode17 m__head=(new c_HeadNode17()).m_HeadNode_new();
	public c_List17(){
	}
	public final c_List17 m_List_new(){
		return this;
	}
	public boolean p_Equals(c_TScreen t_lhs,c_TScreen t_rhs){
		return t_lhs==t_rhs;
	}
	public final void p_Clear(){
		// Clearing only resets the head's links, so the old nodes are simply dropped.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node43 p_AddLast26(c_TScreen t_data){
		return (new c_Node43()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	/**
	 * Removes the first node whose value equals t_value; later equal nodes stay.
	 */
	public final void p_RemoveFirst4(c_TScreen t_value){
		c_Node43 t_node=this.m__head.m__succ;
		// A value not in the list leaves the list unchanged after one full scan.
		while(t_node!=this.m__head){
			if(this.p_Equals(t_node.m__data,t_value)){
				t_node.p_Remove3();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
	public final c_Enumerator10 p_ObjectEnumerator(){
		return (new c_Enumerator10()).m_Enumerator_new(this);
	}
}
