/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode16 extends c_Node42{
	public final c_HeadNode16 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node42)(this);
		this.m__pred=(c_Node42)(this);
		return this;
	}
	public final c_Node42 p_GetNode(){
		return null;
	}
}
