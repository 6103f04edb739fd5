/*
 * A doodad that builds a c_ControllerHighlightInfo for its gel on the first update and forwards
 * each later update to it. Parse pops, in order: the highlight anim ref, the highlight rectangle
 * as x, y, w and h, the check-list flag (default true) and the force-select-only flag (default
 * false). The highlight info is made lazily because it needs the gel, which is only known at
 * update time.
 */
package uk.seltedor.nsfc;

class ControllerSelectable extends c_Doodad {

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new ControllerSelectable().init();
	}

	static ControllerSelectable instPool;

	public static ControllerSelectable allocate() {
		ControllerSelectable gel;
		if (instPool.p_Alone()) {
			gel = (ControllerSelectable) instPool.p__Inst_Fact();
		} else {
			instPool.m_nxt.m__flags = 0;
			gel = (ControllerSelectable) instPool.m_nxt.p_Remove3();
		}
		return gel;
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return instPool;
	}

	public static ControllerSelectable createPool() {
		return (new ControllerSelectable()).init();
	}

	public final ControllerSelectable init() {
		super.m_Doodad_new();
		return this;
	}

	// Fields
	c_ControllerHighlightInfo highlightInfo = null;

	String highlightAnimRef = bb_empty.g_emptyString;

	float highlightX = 0.0F;

	float highlightY = 0.0F;

	float highlightW = 0.0F;

	float highlightH = 0.0F;

	boolean highlightCheckList = false;

	boolean forceSelectOnly = false;

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		ControllerSelectable inst = bb_std_lang.as(ControllerSelectable.class, m_instance);
		// Each instance starts without highlight info, so it builds its own on first update
		// instead of sharing the template's.
		inst.highlightInfo = null;
		inst.highlightAnimRef = this.highlightAnimRef;
		inst.highlightX = this.highlightX;
		inst.highlightY = this.highlightY;
		inst.highlightW = this.highlightW;
		inst.highlightH = this.highlightH;
		inst.highlightCheckList = this.highlightCheckList;
		inst.forceSelectOnly = this.forceSelectOnly;
		return 0;
	}

	@Override
	public final int p_Parse(String scriptRef) {
		c_Phrase.m_ParseFromBuffer(null);
		// The tuple is popped from c_Phrase.m_parsed after the ParseFromBuffer call, not from that
		// call's return value.
		c_Phrase buffer = c_Phrase.m_parsed.p_PopTupleContents();
		ControllerSelectable gel = ControllerSelectable.allocate();
		gel.p_SetAllFlags(c_Language.m_Flags);
		gel.highlightAnimRef = buffer.p_PopString(bb_empty.g_emptyString);
		gel.highlightX = buffer.p_PopFloat(0.0f);
		gel.highlightY = buffer.p_PopFloat(0.0f);
		gel.highlightW = buffer.p_PopFloat(0.0f);
		gel.highlightH = buffer.p_PopFloat(0.0f);
		gel.highlightCheckList = buffer.p_PopBool(true);
		gel.forceSelectOnly = buffer.p_PopBool(false);
		gel.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(gel);
		buffer.p_Shelve();
		return 0;
	}

	@Override
	public final int p_ResolveLinks() {
		super.p_ResolveLinks();
		// Highlight info exists only after a first update, so it is resolved only when already
		// built.
		if (highlightInfo != null) {
			highlightInfo.p_ResolveLinks();
		}
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gel) {
		if (highlightInfo == null) {
			// Built once from the field values at first update; later changes to the highlight
			// fields do not reach it.
			highlightInfo = new c_ControllerHighlightInfo().m_ControllerHighlightInfo_new(gel, highlightAnimRef, highlightX, highlightY, highlightW,
					highlightH, highlightCheckList, forceSelectOnly);
		}
		highlightInfo.p_Update4(gel);
		return 0;
	}

}
