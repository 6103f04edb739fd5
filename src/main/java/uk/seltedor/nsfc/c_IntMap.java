/*
 * Makes c_Map5 order int keys numerically: p_Compare5(3, 7) gives -1.
 */
package uk.seltedor.nsfc;

class c_IntMap extends c_Map5 {

	public final c_IntMap m_IntMap_new() {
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
