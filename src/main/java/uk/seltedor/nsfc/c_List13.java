/*
 * List of c_IPoolValidation values around a sentinel head; values are appended at the tail and the
 * first node is exposed.
 */
package uk.seltedor.nsfc;

class c_List13{
	c_HeadNode12 m__head=(new c_HeadNode12()).m_HeadNode_new();
	public c_List13(){
	}
	public final c_List13 m_List_new(){
		return this;
	}
	public final c_Node26 p_AddLast15(c_IPoolValidation t_data){
		return (new c_Node26()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node26 p_FirstNode(){
		// Returns null, not the head, when the list is empty.
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
