/*
 * List of PreMatchEvent values around a sentinel head with clear, append, first-node access and
 * iteration through c_Enumerator24.
 */
package uk.seltedor.nsfc;

class c_List34{
	c_HeadNode34 m__head=(new c_HeadNode34()).m_HeadNode_new();
	public c_List34(){
	}
	public final c_List34 m_List_new(){
		return this;
	}
	public final void p_Clear(){
		// Both links must be reset; with a stale m__pred, the next append would link after a
		// discarded node.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node65 p_AddLast55(PreMatchEvent t_data){
		return (new c_Node65()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node65 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator24 p_ObjectEnumerator(){
		return (new c_Enumerator24()).m_Enumerator_new(this);
	}
}
