package uk.seltedor.nsfc;

class HeadNode26 extends Node55 {
	public final HeadNode26 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node55 getNode() {
		return null;
	}
}
