package uk.seltedor.nsfc;

class IntStack extends Stack15 {
	public final IntStack initIntStack(int[] data) {
		super.initStack2(data);

		return this;
	}

	public final IntStack initIntStack2() {
		super.initStack();

		return this;
	}

	@Override
	public final boolean equals8(int lhs, int rhs) {
		return lhs == rhs;
	}
}
