/*
 * Builds a list head whose successor and predecessor start as itself.
 */
package uk.seltedor.nsfc;

class c_HeadNode17 extends c_Node43{
	public final c_HeadNode17 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node43)(this);
		this.m__pred=(c_Node43)(this);
		return this;
	}
}
