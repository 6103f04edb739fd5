package uk.seltedor.nsfc;

class HeadNode47 extends Node93 {
	public final HeadNode47 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node93 getNode() {
		return null;
	}
}
