package uk.seltedor.nsfc;

class HeadNode27 extends Node56 {
	public final HeadNode27 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node56 getNode() {
		return null;
	}
}
