/*
 * Queues c_GGadget values around the sentinel m__head: AddLast63 appends at the tail, and
 * RemoveFirst2 takes from the front.
 */
package uk.seltedor.nsfc;

class c_List42{
	c_HeadNode42 m__head=(new c_HeadNode42()).m_HeadNode_new();
	public c_List42(){
	}
	public final c_List42 m_List_new(){
		return this;
	}
	/**
	 * Needs a non-empty list, because with none m__succ is the head itself. The data is read
	 * before Remove3 unlinks the node.
	 */
	public final c_GGadget p_RemoveFirst2(){
		c_GGadget t_data=this.m__head.m__succ.m__data;
		this.m__head.m__succ.p_Remove3();
		return t_data;
	}
	public final c_Node83 p_AddLast63(c_GGadget t_data){
		return (new c_Node83()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node83 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
