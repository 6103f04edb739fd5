package uk.seltedor.nsfc;

class HeadNode39 extends Node72 {
	public final HeadNode39 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node72 getNode() {
		return null;
	}
}
