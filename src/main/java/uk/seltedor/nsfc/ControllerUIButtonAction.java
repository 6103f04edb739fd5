package uk.seltedor.nsfc;

/** Represents a potential action for a button. */
class ControllerUIButtonAction {
	c_Gel gel = null;
	boolean globalAction = false;

	public final ControllerUIButtonAction init() {
		return this;
	}

	public final ControllerUIButtonAction init(c_Gel g, boolean global) {
		set(g, global);
		return this;
	}

	/** Returns true if this button action can be overridden by a new one. */
	public final boolean canOverride(boolean newIsGlobal) {
		// Only a stored local action blocks a new global one; an empty or global slot, or a new
		// local action, always overrides.
		return (gel == null || globalAction || ((newIsGlobal == false) ? 1 : 0) != 0);
	}

	public final void clear() {
		gel = null;
		globalAction = false;
	}

	public final boolean sameAs(ControllerUIButtonAction other) {
		// Compares gel identity only; globalAction is ignored.
		return gel == other.gel ? true : false;
	}

	public final boolean exists() {
		return gel != null ? true : false;
	}

	public final void set(c_Gel theGel, boolean global) {
		gel = theGel;
		globalAction = global;
	}

	public final void setFrom(ControllerUIButtonAction other) {
		set(other.gel, other.globalAction);
	}

}
