/*
 * List of c_Ticker values around a sentinel head supporting an emptiness test, clear, append and
 * first-node access.
 */
package uk.seltedor.nsfc;

class c_List26{
	c_HeadNode26 m__head=(new c_HeadNode26()).m_HeadNode_new();
	public c_List26(){
	}
	public final c_List26 m_List_new(){
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final void p_Clear(){
		// Resetting both head links restores the empty state that p_IsEmpty checks.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node55 p_AddLast41(c_Ticker t_data){
		return (new c_Node55()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node55 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
