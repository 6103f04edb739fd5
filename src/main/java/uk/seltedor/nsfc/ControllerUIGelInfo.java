/*
 * Holds a gel together with the shell name, x and y position, group stack and depth that go with
 * it. setBase overwrites all six fields, and the argument form of init simply calls it.
 */
package uk.seltedor.nsfc;

/** A gel with its shell, position and group stack. */
class ControllerUIGelInfo {
	c_Gel gel = null;
	String shell = bb_empty.g_emptyString;
	float gelX = 0.0F;
	float gelY = 0.0F;
	c_Stack13 groupRoot = new c_Stack13().m_Stack_new();
	int groupDepth = 0;

	public ControllerUIGelInfo init() {
		return this;
	}

	public final ControllerUIGelInfo init(c_Gel base, String shellRef, float x, float y, c_Stack13 gelGroup,
			int depth) {
		setBase(base, shellRef, x, y, gelGroup, depth);
		return this;
	}

	public final void setBase(c_Gel base, String shellRef, float x, float y, c_Stack13 gelGroup, int depth) {
		gel = base;
		shell = shellRef;
		gelX = x;
		gelY = y;
		// The stack is kept by reference, so the caller's later pushes or pops show here.
		groupRoot = gelGroup;
		groupDepth = depth;
	}

}
