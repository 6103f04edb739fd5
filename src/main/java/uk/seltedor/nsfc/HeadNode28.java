package uk.seltedor.nsfc;

class HeadNode28 extends Node57 {
	public final HeadNode28 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node57 getNode() {
		return null;
	}
}
