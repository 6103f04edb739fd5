/*
 * Builds a list head whose successor and predecessor start as itself.
 */
package uk.seltedor.nsfc;

class c_HeadNode10 extends c_Node21{
	public final c_HeadNode10 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node21)(this);
		this.m__pred=(c_Node21)(this);
		return this;
	}
}
