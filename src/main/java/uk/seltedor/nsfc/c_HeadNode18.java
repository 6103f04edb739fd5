/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode18 extends c_Node44{
	public final c_HeadNode18 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node44)(this);
		this.m__pred=(c_Node44)(this);
		return this;
	}
	public final c_Node44 p_GetNode(){
		return null;
	}
}
