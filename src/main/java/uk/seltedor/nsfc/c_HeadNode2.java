/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode2 extends c_Node9{
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node9)(this);
		this.m__pred=(c_Node9)(this);
		return this;
	}
	public final c_Node9 p_GetNode(){
		return null;
	}
}
