/*
 * Linked list that adds lookup of a SoundEntry by position, found by walking the nodes from the
 * first one.
 */
package uk.seltedor.nsfc;

class c_ListWithIndex extends c_List3{
	public c_ListWithIndex(){
	}
	public final c_ListWithIndex m_ListWithIndex_new(){
		super.m_List_new();
		return this;
	}
	/**
	 * Counts nodes from 0 and returns the value at t_findIndex, so 2 gives the third value; a
	 * negative index or one at or past the size returns null.
	 */
	public final SoundEntry p_Get6(final int t_findIndex){
		int t_i=0;
		c_Node10 t_node=this.p_FirstNode();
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
