/*
 * Queues c_TReplayFrame_Player values in a ring of nodes around the sentinel m__head: AddLast61
 * appends at the tail, and RemoveFirst2 takes from the front.
 */
package uk.seltedor.nsfc;

class c_List39{
	c_HeadNode39 m__head=(new c_HeadNode39()).m_HeadNode_new();
	public c_List39(){
	}
	public final c_List39 m_List_new(){
		return this;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node72 p_AddLast61(c_TReplayFrame_Player t_data){
		return (new c_Node72()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	/**
	 * Needs a non-empty list, because with none m__succ is the head itself. The data is read
	 * before Remove3 unlinks the node.
	 */
	public final c_TReplayFrame_Player p_RemoveFirst2(){
		c_TReplayFrame_Player t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove3();
		return t_data;
	}
	public final c_Node72 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
