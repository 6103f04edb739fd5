package uk.seltedor.nsfc;

class IntRing extends RingLink {
	/**
	 * Returns this so creation and setup chain in one expression.
	 */
	public final IntRing initIntRing() {
		super.initRingLink();

		return this;
	}
}
