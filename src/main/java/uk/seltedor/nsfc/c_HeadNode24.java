/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode24 extends c_Node52{
	public final c_HeadNode24 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node52)(this);
		this.m__pred=(c_Node52)(this);
		return this;
	}
	public final c_Node52 p_GetNode(){
		return null;
	}
}
