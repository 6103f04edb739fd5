/*
 * IntRing is a c_RingLink whose initializer runs the parent setup and returns itself.
 */
package uk.seltedor.nsfc;

class IntRing extends c_RingLink {
	public final IntRing initIntRing() {
		super.m_RingLink_new();

		return this;
	}
}
