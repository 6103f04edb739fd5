package uk.seltedor.nsfc;

class HeadNode6 extends Node17 {
	public final HeadNode6 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
