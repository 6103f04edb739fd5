package uk.seltedor.nsfc;

class HeadNode46 extends Node92 {
	public final HeadNode46 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
