/*
 * List of Heartbeat values around a sentinel head with append, an identity-based membership test
 * and first-node access.
 */
package uk.seltedor.nsfc;

class c_List15{
	c_HeadNode15 m__head=(new c_HeadNode15()).m_HeadNode_new();
	public c_List15(){
	}
	public final c_List15 m_List_new(){
		return this;
	}
	/**
	 * Matches by reference, so p_Contains finds only the same Heartbeat object.
	 */
	public boolean p_Equals(Heartbeat t_lhs,Heartbeat t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains(Heartbeat t_value){
		c_Node40 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			if(this.p_Equals(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final c_Node40 p_AddLast(Heartbeat t_data){
		// The same object can be appended twice; nothing checks for duplicates.
		return (new c_Node40()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node40 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
