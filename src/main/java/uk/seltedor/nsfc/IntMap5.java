package uk.seltedor.nsfc;

class IntMap5 extends Map17 {

	public final IntMap5 initIntMap() {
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
