/*
 * Sentinel head of a doubly linked list: it starts linked to itself, and yields no node of its
 * own.
 */
package uk.seltedor.nsfc;

class c_HeadNode26 extends c_Node55 {
	public final c_HeadNode26 m_HeadNode_new() {
		super.m_Node_new2();
		this.m__succ = this;
		this.m__pred = this;
		return this;
	}

	@Override 
	public final c_Node55 p_GetNode() {
		return null;
	}
}
