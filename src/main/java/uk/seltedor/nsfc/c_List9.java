/*
 * Keeps c_StringMap5 values in a ring around the sentinel m__head and uses the tail as a stack
 * top: AddLast10 pushes, RemoveLast pops, and LastNode peeks, giving null when empty.
 */
package uk.seltedor.nsfc;

class c_List9{
	c_HeadNode8 m__head=(new c_HeadNode8()).m_HeadNode_new();
	public c_List9(){
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_StringMap5 p_Last(){
		return this.m__head.m__pred.m__data;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node19 p_AddLast10(c_StringMap5 t_data){
		return (new c_Node19()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	/**
	 * Needs a non-empty list, because with none m__pred is the head itself. The data is read
	 * before Remove3 unlinks the last node.
	 */
	public final c_StringMap5 p_RemoveLast(){
		c_StringMap5 t_data=this.m__head.m__pred.m__data;
		this.m__head.m__pred.p_Remove3();
		return t_data;
	}
	public final c_Node19 p_LastNode(){
		if(this.m__head.m__pred!=this.m__head){
			return this.m__head.m__pred;
		}
		return null;
	}
}
