package uk.seltedor.nsfc;

class HeadNode44 extends Node89 {
	public final HeadNode44 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
