/*
 * Builds a list head whose succ and pred links point back to itself.
 */
package uk.seltedor.nsfc;

class c_HeadNode45 extends c_Node91 {
	public final c_HeadNode45 m_HeadNode_new() {
		super.m_Node_new2();
		this.m__succ = this;
		this.m__pred = this;
		return this;
	}

}
