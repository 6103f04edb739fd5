/*
 * Untyped list of Object values around a sentinel head, with append and first-node access.
 */
package uk.seltedor.nsfc;

class c_List2{
	c_HeadNode2 m__head=(new c_HeadNode2()).m_HeadNode_new();
	public c_List2(){
	}
	public final c_Node9 p_AddLast(Object t_data){
		return (new c_Node9()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node9 p_FirstNode(){
		// Null when the list is empty.
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
