package uk.seltedor.nsfc;

class HeadNode43 extends Node86 {
	public final HeadNode43 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
