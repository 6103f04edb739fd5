package uk.seltedor.nsfc;

class HeadNode31 extends Node60 {
	public final HeadNode31 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node60 getNode() {
		return null;
	}
}
