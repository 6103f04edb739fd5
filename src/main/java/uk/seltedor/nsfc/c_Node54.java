/*
 * Node of a doubly linked list carrying a c_TQuickMessage. m_Node_new splices it in, p_Remove3
 * unlinks it, and p_NextNode returns what the successor's p_GetNode gives.
 */
package uk.seltedor.nsfc;

class c_Node54{
	c_Node54 m__succ=null;
	c_Node54 m__pred=null;
	c_TQuickMessage m__data=null;
	public c_Node54(){
	}
	/**
	 * t_succ and t_pred must be non-null, because this node is written into t_succ.m__pred and
	 * t_pred.m__succ.
	 */
	public final c_Node54 m_Node_new(c_Node54 t_succ,c_Node54 t_pred,c_TQuickMessage t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node54 m_Node_new2(){
		return this;
	}
	public final c_TQuickMessage p_Value(){
		return this.m__data;
	}
	/**
	 * p_GetNode is not final, so an override in the successor's class decides what this returns.
	 */
	public final c_Node54 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	/**
	 * Unlinks this node; its own links are left as they were.
	 */
	public final int p_Remove3(){
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
		return 0;
	}
	public c_Node54 p_GetNode(){
		return this;
	}
}
