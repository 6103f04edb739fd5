/*
 * List of c_Pet values around a sentinel head with count, first value, append and first-node
 * access.
 */
package uk.seltedor.nsfc;

class c_List31{
	c_HeadNode31 m__head=(new c_HeadNode31()).m_HeadNode_new();
	public c_List31(){
	}
	public final c_List31 m_List_new(){
		return this;
	}
	public final int p_Count(){
		// The count comes from a full walk on every call.
		int t_n=0;
		c_Node60 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * An empty list gives the head node's data, which is never set.
	 */
	public final c_Pet p_First(){
		// When the list may be empty, check p_FirstNode for null before using this.
		return this.m__head.m__succ.m__data;
	}
	public final c_Node60 p_AddLast(c_Pet t_data){
		return (new c_Node60()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node60 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
