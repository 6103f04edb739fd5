/*
 * Queue-like list of c_MatchComment values: comments are appended at the tail and taken off the
 * front, with a peek, an emptiness test and clear.
 */
package uk.seltedor.nsfc;

class c_List35{
	c_HeadNode35 m__head=(new c_HeadNode35()).m_HeadNode_new();
	public c_List35(){
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_MatchComment p_First(){
		return this.m__head.m__succ.m__data;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node67 p_AddLast57(c_MatchComment t_data){
		return (new c_Node67()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_MatchComment p_RemoveFirst2(){
		// Check p_IsEmpty first; the front value is read before its node is unlinked.
		c_MatchComment t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove3();
		return t_data;
	}
}
