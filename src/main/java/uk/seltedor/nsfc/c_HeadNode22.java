/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode22 extends c_Node49{
	public final c_HeadNode22 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node49)(this);
		this.m__pred=(c_Node49)(this);
		return this;
	}
	public final c_Node49 p_GetNode(){
		return null;
	}
}
