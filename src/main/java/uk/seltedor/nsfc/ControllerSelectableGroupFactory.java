package uk.seltedor.nsfc;

class ControllerSelectableGroupFactory extends SceneFactory {

	public final ControllerSelectableGroupFactory init() {
		super.init();
		return this;
	}

	@Override
	public final int parse(String scriptRef) {
		// Tuple order: x, y, w, h, angle, then highlight anim ref, x, y, w, h, checkList (default
		// true), linkId and group anim ref.
		Phrase buffer = Phrase.parseFromBuffer(null);
		Phrase baseStack = buffer.popTupleContents();
		SceneFactory.workTrans.setIdentity();
		SceneFactory.workTrans.x = baseStack.popFloat(0.0f);
		SceneFactory.workTrans.y = baseStack.popFloat(0.0f);
		float w = baseStack.popFloat(0.0f), h = baseStack.popFloat(0.0f);
		SceneFactory.workTrans.setAngle(baseStack.popFloat(0.0f));
		GelControllerSelectableGroup gel = GelControllerSelectableGroup.allocate();
		gel.w = w;
		gel.h = h;
		// Makes the transform relative to the current origin before it is copied into the gel.
		SceneFactory.workTrans.invConcat(SceneFactory.origin[SceneFactory.originStack]);
		gel.trans.clone(SceneFactory.workTrans);
		// A negative stack top means no enclosing root, so the gel stays unparented.
		if (SceneFactory.rootStackTop >= 0) {
			gel.setParent(SceneFactory.rootStack[SceneFactory.rootStackTop]);
		}
		gel.highlightAnimRef = baseStack.popString(bb_empty.g_emptyString);
		gel.highlightX = baseStack.popFloat(0.0f);
		gel.highlightY = baseStack.popFloat(0.0f);
		gel.highlightW = baseStack.popFloat(0.0f);
		gel.highlightH = baseStack.popFloat(0.0f);
		gel.highlightCheckList = baseStack.popBool(true);
		gel.linkId = baseStack.popInt(0);
		gel.groupHighlightAnimRef = baseStack.popString(bb_empty.g_emptyString);
		gel.parseCaveats();
		baseStack.shelve();
		GScreen.loading.content.addLast(gel);
		// Doodads parsed after this attach to this group.
		SceneFactory.setGelForDoodads(gel);
		return 0;
	}

}
