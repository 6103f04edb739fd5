package uk.seltedor.nsfc;

class HeadNode41 extends Node77 {
	public final HeadNode41 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node77 getNode() {
		return null;
	}
}
