package uk.seltedor.nsfc;

class HeadNode40 extends Node76 {
	public final HeadNode40 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node76 getNode() {
		return null;
	}
}
