/*
 * Extends the gel info with three flags: forced focus, forced group and force-select-only. set
 * writes the base fields through setBase and then the flags. The argument form of init calls the
 * no-argument init first, which only returns the object, and then calls set.
 */
package uk.seltedor.nsfc;

/** Used for storing potential next focus gels relative to a current reference gel. */
class ControllerUINextSelected extends ControllerUIGelInfo {
	boolean force = false;
	boolean forceGroup = false;
	boolean forceSelectOnly = false;

	public final ControllerUINextSelected init() {
		super.init();
		return this;
	}

	public final ControllerUINextSelected init(c_Gel gel, String shell, boolean forceFocus, float x, float y,
			c_Stack13 gelGroup, int depth, boolean tempForceGroup, boolean doForceSelectOnly) {
		super.init();
		set(gel, shell, forceFocus, x, y, gelGroup, depth, tempForceGroup, doForceSelectOnly);
		return this;
	}

	public final void set(c_Gel gel, String shell, boolean forceFocus, float x, float y, c_Stack13 gelGroup, int depth,
			boolean tempForceGroup, boolean doForceSelectOnly) {
		// The shell and group stack go to the base fields unchanged.
		setBase(gel, shell, x, y, gelGroup, depth);
		force = forceFocus;
		forceGroup = tempForceGroup;
		forceSelectOnly = doForceSelectOnly;
	}

}
