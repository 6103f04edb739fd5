/*
 * Keeps c_TCompetition values in a ring closed by the sentinel m__head, with tail appends and a
 * null-safe FirstNode.
 */
package uk.seltedor.nsfc;

class c_List47{
	c_HeadNode47 m__head=(new c_HeadNode47()).m_HeadNode_new();
	public c_List47(){
	}
	public final c_List47 m_List_new(){
		return this;
	}
	/**
	 * Empty exactly when the head's successor is the head itself. No walk is needed, unlike Count
	 * elsewhere.
	 */
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node93 p_AddLast(c_TCompetition t_data){
		return (new c_Node93()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node93 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
