package uk.seltedor.nsfc;

class HeadNode8 extends Node19 {
	public final HeadNode8 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node19 getNode() {
		return null;
	}
}
