package uk.seltedor.nsfc;

class HeadNode25 extends Node54 {
	public final HeadNode25 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node54 getNode() {
		return null;
	}
}
