package uk.seltedor.nsfc;

class HeadNode3 extends Node10 {
	public final HeadNode3 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node10 getNode() {
		return null;
	}
}
