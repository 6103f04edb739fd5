/*
 * Keeps c_TRow values in a ring closed by the sentinel m__head, with tail appends, counting and
 * enumeration.
 */
package uk.seltedor.nsfc;

class c_List46{
	c_HeadNode46 m__head=(new c_HeadNode46()).m_HeadNode_new();
	public c_List46(){
	}
	public final c_List46 m_List_new(){
		return this;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node92 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Relinking the head to itself drops every node in one step. The nodes' own links are left as
	 * they were.
	 */
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node92 p_AddLast67(c_TRow t_data){
		return (new c_Node92()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator29 p_ObjectEnumerator(){
		return (new c_Enumerator29()).m_Enumerator_new(this);
	}
}
