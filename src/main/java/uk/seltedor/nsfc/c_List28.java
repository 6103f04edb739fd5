/*
 * List of c_TBid values around a sentinel head that accepts bids at either end, counts them,
 * exposes the first node and iterates through c_Enumerator13.
 */
package uk.seltedor.nsfc;

class c_List28{
	c_HeadNode28 m__head=(new c_HeadNode28()).m_HeadNode_new();
	public c_List28(){
	}
	public final c_List28 m_List_new(){
		return this;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node57 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node57 p_AddLast45(c_TBid t_data){
		return (new c_Node57()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node57 p_AddFirst6(c_TBid t_data){
		// The head's successor and the head itself place the new bid at the front.
		return (new c_Node57()).m_Node_new(this.m__head.m__succ,this.m__head,t_data);
	}
	public final c_Node57 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator13 p_ObjectEnumerator(){
		return (new c_Enumerator13()).m_Enumerator_new(this);
	}
}
