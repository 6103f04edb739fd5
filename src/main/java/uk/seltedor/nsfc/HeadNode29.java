/*
 * Sentinel head of a circular list: it links to itself and holds no node.
 */
package uk.seltedor.nsfc;

class HeadNode29 extends Node58 {
	public final HeadNode29 initHeadNode() {
		super.initNode2();
		this.succ = this;
		this.pred = this;
		return this;
	}

	@Override 
	public final Node58 getNode() {
		return null;
	}
}
