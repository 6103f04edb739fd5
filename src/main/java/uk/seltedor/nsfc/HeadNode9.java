package uk.seltedor.nsfc;

class HeadNode9 extends Node20 {
	public final HeadNode9 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
