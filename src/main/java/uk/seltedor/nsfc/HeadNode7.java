package uk.seltedor.nsfc;

class HeadNode7 extends Node18 {
	public final HeadNode7 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node18 getNode() {
		return null;
	}
}
