package uk.seltedor.nsfc;

class HeadNode42 extends Node83 {
	public final HeadNode42 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
