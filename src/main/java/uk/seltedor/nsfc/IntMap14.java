/*
 * c_Map37 subclass for int keys whose p_Compare5 orders them ascending, returning -1, 0 or 1.
 */
package uk.seltedor.nsfc;

class IntMap14 extends c_Map37 {

	public final IntMap14 m_IntMap_new() {
		super.m_Map_new();

		return this;
	}

	@Override
	public final int p_Compare5(int lhs, int rhs) {
		if (lhs < rhs) {
			return -1;
		}
		return lhs > rhs ? 1 : 0;
	}

}
