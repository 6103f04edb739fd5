package uk.seltedor.nsfc;

class HeadNode45 extends Node91 {
	public final HeadNode45 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
