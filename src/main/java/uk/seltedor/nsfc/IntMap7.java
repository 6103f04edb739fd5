/*
 * Map20 subclass for int keys whose compare5 orders them ascending, returning -1, 0 or 1.
 */
package uk.seltedor.nsfc;

class IntMap7 extends Map20 {

	public final IntMap7 initIntMap() {
		super.initMap();

		return this;
	}

	@Override
	public final int compare5(int lhs, int rhs) {
		if (lhs < rhs) {
			return -1;
		}
		return lhs > rhs ? 1 : 0;
	}

}
