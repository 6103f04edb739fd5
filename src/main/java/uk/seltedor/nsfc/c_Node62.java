/*
 * Chains one c_TFixture into a doubly linked list by splicing itself between t_pred and t_succ,
 * then allows stepping forward node by node.
 */
package uk.seltedor.nsfc;

class c_Node62{
	c_Node62 m__succ=null;
	c_Node62 m__pred=null;
	c_TFixture m__data=null;
	public c_Node62(){
	}
	/**
	 * Links itself between t_pred and t_succ, which must both be non-null.
	 */
	public final c_Node62 m_Node_new(c_Node62 t_succ,c_Node62 t_pred,c_TFixture t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Given X as both neighbours, X's two links and this node's two links all point at each
		// other, forming a ring.
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node62 m_Node_new2(){
		return this;
	}
	public final c_TFixture p_Value(){
		return this.m__data;
	}
	public final c_Node62 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	public c_Node62 p_GetNode(){
		return this;
	}
}
