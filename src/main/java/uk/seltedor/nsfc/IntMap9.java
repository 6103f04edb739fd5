package uk.seltedor.nsfc;

class IntMap9 extends Map22 {

	public final IntMap9 initIntMap() {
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
