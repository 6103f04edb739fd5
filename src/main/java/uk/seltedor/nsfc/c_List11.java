/*
 * List of c_IconData values around a sentinel head, supporting appends and iteration through
 * c_Enumerator5.
 */
package uk.seltedor.nsfc;

class c_List11{
	c_HeadNode10 m__head=(new c_HeadNode10()).m_HeadNode_new();
	public c_List11(){
	}
	public final c_List11 m_List_new(){
		return this;
	}
	public final c_Node21 p_AddLast(c_IconData t_data){
		// The head and its predecessor place the node at the end.
		return (new c_Node21()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Enumerator5 p_ObjectEnumerator(){
		return (new c_Enumerator5()).m_Enumerator_new(this);
	}
}
