/*
 * Head of a circular list, linked to itself before any node is added.
 */
package uk.seltedor.nsfc;

class c_HeadNode6 extends c_Node17 {
	public final c_HeadNode6 m_HeadNode_new() {
		super.m_Node_new2();
		this.m__succ = this;
		this.m__pred = this;
		return this;
	}

}
