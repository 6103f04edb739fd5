/*
 * Queues c_TReplayFrame_MatchEngine values in a ring of nodes around the sentinel m__head:
 * AddLast62 appends at the tail, and RemoveFirst2 takes from the front.
 */
package uk.seltedor.nsfc;

class c_List40{
	c_HeadNode40 m__head=(new c_HeadNode40()).m_HeadNode_new();
	public c_List40(){
	}
	public final c_List40 m_List_new(){
		return this;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node76 p_AddLast62(c_TReplayFrame_MatchEngine t_data){
		return (new c_Node76()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	/**
	 * Needs a non-empty list, because with none m__succ is the head itself. The data is read
	 * before Remove3 unlinks the node.
	 */
	public final c_TReplayFrame_MatchEngine p_RemoveFirst2(){
		c_TReplayFrame_MatchEngine t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove3();
		return t_data;
	}
	public final c_Node76 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
