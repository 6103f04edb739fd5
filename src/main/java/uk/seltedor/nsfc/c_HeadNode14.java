/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode14 extends c_Node39{
	public final c_HeadNode14 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node39)(this);
		this.m__pred=(c_Node39)(this);
		return this;
	}
	public final c_Node39 p_GetNode(){
		return null;
	}
}
