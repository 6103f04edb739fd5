package uk.seltedor.nsfc;

class IntMap8 extends Map21 {

	public final IntMap8 initIntMap() {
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
