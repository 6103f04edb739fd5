package uk.seltedor.nsfc;

class HeadNode5 extends Node16 {
	public final HeadNode5 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node16 getNode() {
		return null;
	}
}
