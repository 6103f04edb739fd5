/*
 * Sentinel head of a circular list: it links to itself and holds no node.
 */
package uk.seltedor.nsfc;

class HeadNode30 extends Node59 {
	public final HeadNode30 initHeadNode() {
		super.initNode2();
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node59 getNode() {
		return null;
	}
}
