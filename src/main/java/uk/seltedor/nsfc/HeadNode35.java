package uk.seltedor.nsfc;

class HeadNode35 extends Node67 {
	public final HeadNode35 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
