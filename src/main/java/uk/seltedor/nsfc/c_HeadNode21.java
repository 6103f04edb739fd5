/*
 * Builds a list head whose successor and predecessor start as itself.
 */
package uk.seltedor.nsfc;

class c_HeadNode21 extends c_Node48{
	public final c_HeadNode21 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node48)(this);
		this.m__pred=(c_Node48)(this);
		return this;
	}
}
