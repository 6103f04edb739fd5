package uk.seltedor.nsfc;

class HeadNode4 extends Node13 {
	public final HeadNode4 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node13 getNode() {
		return null;
	}
}
