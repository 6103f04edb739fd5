package uk.seltedor.nsfc;

class HeadNode36 extends Node69 {
	public final HeadNode36 initHeadNode() {
		super.initNode2();
		// Both links point at the head itself, so a new list starts empty.
		this.succ = this;
		this.pred = this;
		return this;
	}

}
