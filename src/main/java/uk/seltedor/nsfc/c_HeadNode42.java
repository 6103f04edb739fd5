package uk.seltedor.nsfc;

class c_HeadNode42 extends c_Node83 {
	public final c_HeadNode42 m_HeadNode_new() {
		super.m_Node_new2();
		// Both links point at the head itself, so a new list starts empty.
		this.m__succ = this;
		this.m__pred = this;
		return this;
	}
	/**
	 * The head holds no data, so stepping past the last node yields null.
	 */
	@Override
	public final c_Node83 p_GetNode(){
		return null;
	}

}
