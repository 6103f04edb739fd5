/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode13 extends c_Node32{
	public final c_HeadNode13 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node32)(this);
		this.m__pred=(c_Node32)(this);
		return this;
	}
	public final c_Node32 p_GetNode(){
		return null;
	}
}
