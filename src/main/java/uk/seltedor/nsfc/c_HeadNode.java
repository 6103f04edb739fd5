/*
 * Builds a list head whose successor and predecessor start as itself.
 */
package uk.seltedor.nsfc;

class c_HeadNode extends c_Node3{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node3)(this);
		this.m__pred=(c_Node3)(this);
		return this;
	}
}
