package uk.seltedor.nsfc;

class HeadNode34 extends Node65 {
	public final HeadNode34 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node65 getNode() {
		return null;
	}
}
