/*
 * List of c_Image values around a sentinel head, supporting only appends.
 */
package uk.seltedor.nsfc;

class c_List10{
	c_HeadNode9 m__head=(new c_HeadNode9()).m_HeadNode_new();
	public c_List10(){
	}
	public final c_List10 m_List_new(){
		return this;
	}
	public final c_Node20 p_AddLast11(c_Image t_data){
		// Passing the head and its predecessor puts the new node at the tail.
		return (new c_Node20()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
}
