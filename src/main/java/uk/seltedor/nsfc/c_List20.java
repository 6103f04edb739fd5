/*
 * List of c_FinanceRecord values around a sentinel head with count, last value, clear, append,
 * first-node access and c_Enumerator9 iteration.
 */
package uk.seltedor.nsfc;

class c_List20{
	c_HeadNode20 m__head=(new c_HeadNode20()).m_HeadNode_new();
	public c_List20(){
	}
	public final c_List20 m_List_new(){
		return this;
	}
	public final int p_Count(){
		// The count is not stored; it is recomputed by a full walk on each call.
		int t_n=0;
		c_Node47 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_FinanceRecord p_Last(){
		// The head's predecessor is the tail, so reading the last value takes constant time.
		return this.m__head.m__pred.m__data;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node47 p_AddLast30(c_FinanceRecord t_data){
		return (new c_Node47()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node47 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator9 p_ObjectEnumerator(){
		return (new c_Enumerator9()).m_Enumerator_new(this);
	}
}
