package uk.seltedor.nsfc;

class HeadNode33 extends Node62 {
	public final HeadNode33 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
