/*
 * List whose values are c_Node12 objects, each held by a c_Node50 behind a sentinel head; supports
 * append and first-node access.
 */
package uk.seltedor.nsfc;

class c_List23{
	c_HeadNode23 m__head=(new c_HeadNode23()).m_HeadNode_new();
	public c_List23(){
	}
	public final c_List23 m_List_new(){
		return this;
	}
	public final c_Node50 p_AddLast36(c_Node12 t_data){
		return (new c_Node50()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_Node50 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}
		return null;
	}
}
