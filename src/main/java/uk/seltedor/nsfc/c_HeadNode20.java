/*
 * Builds a list head linked to itself in both directions, whose GetNode yields null.
 */
package uk.seltedor.nsfc;

class c_HeadNode20 extends c_Node47{
	public final c_HeadNode20 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=(c_Node47)(this);
		this.m__pred=(c_Node47)(this);
		return this;
	}
	public final c_Node47 p_GetNode(){
		return null;
	}
}
