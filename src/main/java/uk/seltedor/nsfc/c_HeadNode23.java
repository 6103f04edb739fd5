/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode23 extends c_Node50{
	public final c_HeadNode23 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node50)(this);
		this.m__pred=(c_Node50)(this);
		return this;
	}
	public final c_Node50 p_GetNode(){
		return null;
	}
}
