/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode11 extends c_Node25{
	public final c_HeadNode11 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node25)(this);
		this.m__pred=(c_Node25)(this);
		return this;
	}
	public final c_Node25 p_GetNode(){
		return null;
	}
}
