package uk.seltedor.nsfc;

class HeadNode32 extends Node61 {
	public final HeadNode32 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node61 getNode() {
		return null;
	}
}
