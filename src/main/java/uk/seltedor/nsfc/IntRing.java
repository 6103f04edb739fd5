package uk.seltedor.nsfc;

class IntRing extends c_RingLink {
	/**
	 * Returns this so creation and setup chain in one expression.
	 */
	public final IntRing initIntRing() {
		super.initRingLink();

		return this;
	}
}
