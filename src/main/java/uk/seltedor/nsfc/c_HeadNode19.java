/*
 * Builds a list head whose successor and predecessor start as itself.
 */
package uk.seltedor.nsfc;

class c_HeadNode19 extends c_Node45{
	public final c_HeadNode19 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node45)(this);
		this.m__pred=(c_Node45)(this);
		return this;
	}
}
