package uk.seltedor.nsfc;

class IntMap14 extends Map37 {

	public final IntMap14 initIntMap() {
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
