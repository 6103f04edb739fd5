/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode15 extends c_Node40{
	public final c_HeadNode15 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node40)(this);
		this.m__pred=(c_Node40)(this);
		return this;
	}
	public final c_Node40 p_GetNode(){
		return null;
	}
}
