package uk.seltedor.nsfc;

class ControllerSelectable extends Doodad {

	@Override
	public final Instantiatable instFact() {
		return new ControllerSelectable().init();
	}

	static ControllerSelectable instPool;

	public static ControllerSelectable allocate() {
		ControllerSelectable gel;
		if (instPool.alone()) {
			gel = (ControllerSelectable) instPool.instFact();
		} else {
			instPool.nxt.flags = 0;
			gel = (ControllerSelectable) instPool.nxt.remove();
		}
		return gel;
	}

	@Override
	public final Instantiatable instPool() {
		return instPool;
	}

	public static ControllerSelectable createPool() {
		return (new ControllerSelectable()).init();
	}

	public final ControllerSelectable init() {
		super.init();
		return this;
	}

	// Fields
	ControllerHighlightInfo highlightInfo = null;

	String highlightAnimRef = bb_empty.g_emptyString;

	float highlightX = 0.0F;

	float highlightY = 0.0F;

	float highlightW = 0.0F;

	float highlightH = 0.0F;

	boolean highlightCheckList = false;

	boolean forceSelectOnly = false;

	@Override
	public final int imprintInstance() {
		super.imprintInstance();
		ControllerSelectable inst = (ControllerSelectable) bb_std_lang.as(ControllerSelectable.class, instance);
		// Not copied: each instance builds its own highlight info on its first update from the
		// copied settings.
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
	public final int parse(String scriptRef) {
		Phrase.parseFromBuffer(null);
		// Pop order is the script layout: anim ref, x, y, w, h, checkList (default true),
		// forceSelectOnly (default false).
		Phrase buffer = Phrase.parsed.popTupleContents();
		ControllerSelectable gel = ControllerSelectable.allocate();
		gel.setAllFlags(Language.flags);
		gel.highlightAnimRef = buffer.popString(bb_empty.g_emptyString);
		gel.highlightX = buffer.popFloat(0.0f);
		gel.highlightY = buffer.popFloat(0.0f);
		gel.highlightW = buffer.popFloat(0.0f);
		gel.highlightH = buffer.popFloat(0.0f);
		gel.highlightCheckList = buffer.popBool(true);
		gel.forceSelectOnly = buffer.popBool(false);
		gel.parseCaveats();
		Doodad.gelForDoodads().appendDoodad(gel);
		buffer.shelve();
		return 0;
	}

	@Override
	public final int resolveLinks() {
		super.resolveLinks();
		// highlightInfo stays null until the first update, so there may be nothing to resolve yet.
		if (highlightInfo != null) {
			highlightInfo.resolveLinks();
		}
		return 0;
	}

	@Override
	public final int update(Gel gel) {
		// Built lazily because it needs the gel being updated; highlight fields changed after this
		// point are not picked up.
		if (highlightInfo == null) {
			highlightInfo = new ControllerHighlightInfo().init(gel, highlightAnimRef, highlightX, highlightY, highlightW,
					highlightH, highlightCheckList, forceSelectOnly);
		}
		highlightInfo.update(gel);
		return 0;
	}

}
