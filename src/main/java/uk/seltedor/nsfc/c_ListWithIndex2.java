/*
 * Linked list of c_Gel values that adds positional lookup by a linear walk from the first node.
 */
package uk.seltedor.nsfc;

class c_ListWithIndex2 extends c_List5{
	public c_ListWithIndex2(){
	}
	public final c_ListWithIndex2 m_ListWithIndex_new(){
		super.m_List_new();
		return this;
	}
	/**
	 * Index 0 returns the first node's value; a negative or out-of-range index ends the walk and
	 * returns null.
	 */
	public final c_Gel p_Get6(final int t_findIndex){
		int t_i=0;
		c_Node32 t_node=this.p_FirstNode();
		while(t_node!=null){
			if(t_i==t_findIndex){
				return t_node.p_Value();
			}
			t_i+=1;
			t_node=t_node.p_NextNode();
		}
		return null;
	}
}
