package uk.seltedor.nsfc;

class HeadNode38 extends Node71 {
	public final HeadNode38 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node71 getNode() {
		return null;
	}
}
