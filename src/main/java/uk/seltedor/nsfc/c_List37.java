/*
 * Keeps c_TFootball values in a ring of nodes closed by the sentinel m__head, which links to
 * itself when the list is empty.
 */
package uk.seltedor.nsfc;

class c_List37{
	c_HeadNode37 m__head=(new c_HeadNode37()).m_HeadNode_new();
	public c_List37(){
	}
	public final int p_Count(){
		int t_n=0;
		c_Node70 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	/**
	 * The new node gets the old first node as successor and the head as predecessor, so it lands
	 * at the front.
	 */
	public final c_Node70 p_AddFirst7(c_TFootball t_data){
		return (new c_Node70()).m_Node_new(this.m__head.m__succ,this.m__head,t_data);
	}
	public final c_Node70 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator21 p_ObjectEnumerator(){
		return (new c_Enumerator21()).m_Enumerator_new(this);
	}
}
