package uk.seltedor.nsfc;

class HeadNode37 extends Node70 {
	public final HeadNode37 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node70 getNode() {
		return null;
	}
}
