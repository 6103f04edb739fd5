/*
 * Holds one BaseTween in a doubly linked list node. m_Node_new splices it between neighbours, and
 * p_NextNode walks forward through p_GetNode.
 */
package uk.seltedor.nsfc;

class c_Node3{
	c_Node3 m__succ=null;
	c_Node3 m__pred=null;
	BaseTween m__data=null;
	public c_Node3(){
	}
	/**
	 * Links itself between t_pred and t_succ, which must both be non-null.
	 */
	public final c_Node3 m_Node_new(c_Node3 t_succ,c_Node3 t_pred,BaseTween t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Neighbours are relinked after this node's own links, reusing the m__succ and m__pred
		// just assigned.
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node3 m_Node_new2(){
		return this;
	}
	public final BaseTween p_Value(){
		return this.m__data;
	}
	public final c_Node3 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	public c_Node3 p_GetNode(){
		return this;
	}
}
