/*
 * List of int values around a sentinel head supporting append, clear and a linear membership test.
 */
package uk.seltedor.nsfc;

class c_List21{
	c_HeadNode21 m__head=(new c_HeadNode21()).m_HeadNode_new();
	public c_List21(){
	}
	public final c_List21 m_List_new(){
		return this;
	}
	/**
	 * Plain int equality, so p_Contains2 matches by value.
	 */
	public boolean p_Equals(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains2(int t_value){
		c_Node48 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			// Returns at the first equal value, so duplicates make no difference to the result.
			if(this.p_Equals(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final void p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
	}
	public final c_Node48 p_AddLast32(int t_data){
		return (new c_Node48()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
}
