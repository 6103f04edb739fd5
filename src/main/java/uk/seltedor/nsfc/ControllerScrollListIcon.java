package uk.seltedor.nsfc;

class ControllerScrollListIcon extends Doodad {

	@Override
	public final Instantiatable instFact() {
		return new ControllerScrollListIcon().init();
	}

	static ControllerScrollListIcon instPool;

	public static ControllerScrollListIcon allocate() {
		ControllerScrollListIcon gel;
		// When the pool reports alone() a fresh instance is built; otherwise the next pooled node
		// has its flags zeroed and is taken off the pool list.
		if (instPool.alone()) {
			gel = (ControllerScrollListIcon) instPool.instFact();
		} else {
			instPool.nxt.flags = 0;
			gel = (ControllerScrollListIcon) instPool.nxt.remove();
		}
		return gel;
	}

	@Override
	public final Instantiatable instPool() {
		return instPool;
	}

	public static ControllerScrollListIcon createPool() {
		return (new ControllerScrollListIcon()).init();
	}

	public final ControllerScrollListIcon init() {
		super.init();
		return this;
	}

	// Fields
	ControllerScrollList scrollList = null;

	@Override
	public final int imprintInstance() {
		super.imprintInstance();
		ControllerScrollListIcon inst = (ControllerScrollListIcon) bb_std_lang.as(ControllerScrollListIcon.class,
				instance);
		// Copies the reference as parsed; resolveLinks later maps it through
		// ControllerScrollList.of.
		inst.scrollList = this.scrollList;
		return 0;
	}

	@Override
	public final int parse(String scriptRef) {
		Phrase buffer = Phrase.parseFromBuffer(null).popTupleContents();
		ControllerScrollListIcon gel = ControllerScrollListIcon.allocate();
		gel.setAllFlags(Language.flags);
		String refId = buffer.popString(bb_empty.g_emptyString);
		ListWithIndex2 foundGels = new ListWithIndex2().init();
		GScreen.loading.getGraphicalElements(foundGels, refId);
		// Only the second ref is hashed; the first is passed to getGraphicalElements as written.
		String scrollableRef = bb_gel.g_HashRef(buffer.popString(bb_empty.g_emptyString));
		Node32 tempNode = foundGels.firstNode();
		// scrollList is null on a freshly allocated icon (shelve clears it), so the loop runs at
		// least once. The first found element whose doodad yields a ControllerScrollList wins.
		while (gel.scrollList == null) {
			if (tempNode.value().doodad != null) {
				gel.scrollList = bb_std_lang.as(ControllerScrollList.class,
						tempNode.value().doodad.find(scrollableRef));
			}
			tempNode = tempNode.nextNode();
		}
		gel.parseCaveats();
		Doodad.gelForDoodads().appendDoodad(gel);
		buffer.shelve();
		return 0;
	}

	@Override
	public final int resolveLinks() {
		super.resolveLinks();
		scrollList = ControllerScrollList.of(scrollList);
		return 0;
	}

	@Override
	public final int shelve() {
		// Cleared before returning to the pool so reuse starts with no list, which parse relies
		// on.
		scrollList = null;
		super.shelve();
		return 0;
	}

	@Override
	public final int update(Gel gel) {
		// Shown only when the list is active and its contents exceed its display, e.g. display 300
		// with contents 500 shows; 300 against 300 hides.
		if (scrollList.active) {
			if (scrollList.scrollDoodad.displaySize() >= scrollList.scrollDoodad.contentsSize()) {
				gel.hide();
			} else {
				gel.show();
			}
		} else {
			gel.hide();
		}
		return 0;
	}

}
