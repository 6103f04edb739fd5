/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode12 extends c_Node26{
	public final c_HeadNode12 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node26)(this);
		this.m__pred=(c_Node26)(this);
		return this;
	}
	public final c_Node26 p_GetNode(){
		return null;
	}
}
