/*
 * List of c_TTrainingObject values around a sentinel head with an emptiness test, append,
 * identity-based removal of the first match and iteration through c_Enumerator20.
 */
package uk.seltedor.nsfc;

class c_List36{
	c_HeadNode36 m__head=(new c_HeadNode36()).m_HeadNode_new();
	public c_List36(){
	}
	public final c_List36 m_List_new(){
		return this;
	}
	/**
	 * Reference equality: removal needs the exact object that was added.
	 */
	public boolean p_Equals(c_TTrainingObject t_lhs,c_TTrainingObject t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Node69 p_AddLast58(c_TTrainingObject t_data){
		return (new c_Node69()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	/**
	 * Removes the first node whose value equals t_value; later equal nodes stay.
	 */
	public final void p_RemoveFirst8(c_TTrainingObject t_value){
		c_Node69 t_node=this.m__head.m__succ;
		// With no match the scan comes back round to the head and nothing changes.
		while(t_node!=this.m__head){
			if(this.p_Equals(t_node.m__data,t_value)){
				t_node.p_Remove3();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
	public final c_Enumerator20 p_ObjectEnumerator(){
		return (new c_Enumerator20()).m_Enumerator_new(this);
	}
}
