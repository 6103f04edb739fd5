package uk.seltedor.nsfc;

class ControllerSetSelected extends Doodad_X {

	@Override
	public final Instantiatable instFact() {
		return new ControllerSetSelected().init();
	}

	static ControllerSetSelected instPool;

	public static ControllerSetSelected allocate() {
		ControllerSetSelected gel;
		if (instPool.alone()) {
			gel = (ControllerSetSelected) instPool.instFact();
		} else {
			instPool.nxt.flags = 0;
			gel = (ControllerSetSelected) instPool.nxt.remove();
		}
		return gel;
	}

	@Override
	public final Instantiatable instPool() {
		return instPool;
	}

	public static ControllerSetSelected createPool() {
		return (new ControllerSetSelected()).init();
	}

	public final ControllerSetSelected init() {
		super.init();
		return this;
	}

	@Override
	public final int imprintInstance() {
		super.imprintInstance();
		ControllerSetSelected inst = (ControllerSetSelected) bb_std_lang.as(ControllerSetSelected.class, instance);
		return 0;
	}

	@Override
	public final int parse(String scriptRef) {
		Phrase.parseFromBuffer(null);
		ControllerSetSelected ctrlSetSelected = ControllerSetSelected.allocate();
		// Expressions: 0 selectable ref, 1 screen name, 2 mouse-over test flag, 3 selectable group
		// ref.
		ctrlSetSelected.captureExps(4);
		return 0;
	}

	public final void setParameter(int parameterId, String value) {
		// parameterId must index one of the four captured expressions; the old one is shelved
		// before it is replaced.
		if (exps[parameterId] != null) {
			exps[parameterId].shelve();
		}
		exps[parameterId] = new ExString().init(value);
	}

	@Override
	public final int update(Gel gel) {
		// Does nothing while the controller UI is disabled.
		if (!ControllerUI.enabled()) {
			return 0;
		}
		String selectableRef = exps[0].asString();
		// A selectable ref of "DUMMYREF" queues nothing.
		if (selectableRef.compareTo("DUMMYREF") == 0) {
			return 0;
		}
		String shellRef = exps[1].asString();
		String selectableGroupRef = exps[3].asString();
		Gel targetGel = null;
		GGadget targetGadget = null;
		// An empty ref targets the gel this doodad is updating.
		if (selectableRef.compareTo(bb_empty.g_emptyString) == 0) {
			targetGel = gel;
		} else {
			GScreen targetScreen = null;
			if (shellRef.compareTo(bb_empty.g_emptyString) != 0) {
				Node9 node = GShell.shellList.firstNode();
				// Every shell's stack is searched from its last entry down, and the first screen
				// with a matching name wins. With no name, or no match, the current render shell's
				// screen is used.
				while (node != null && targetScreen == null) {
					Shell mainShell = (Shell) bb_std_lang.as(Shell.class, node.value());
					for (var i = mainShell.stack.length() - 1; i >= 0; --i) {
						GScreen screen = mainShell.stack.get2(i);
						if (screen.name.compareTo(shellRef) == 0) {
							targetScreen = screen;
							break;
						}
					}
					node = node.nextNode();
				}
			}
			if (targetScreen == null) {
				targetScreen = GShell.getCurrent(GShell.currentRenderShell);
			}
			// With a group ref the selectable is looked up inside the group first; a missing
			// group, sub-gadget or root falls back to a screen-wide lookup.
			if (selectableGroupRef.compareTo(bb_empty.g_emptyString) != 0) {
				GGadget group = GGadget.createDisposable(targetScreen, selectableGroupRef, 0, 0);
				if (group != null) {
					targetGadget = group.createDisposableSubGadget(selectableRef, 0, 0);
				}
			}
			if (targetGadget == null || targetGadget.root == null) {
				targetGadget = GGadget.createDisposable(targetScreen, selectableRef, 0, 0);
			}
			// If the selectable cannot be found, nothing is queued.
			if (targetGadget == null || targetGadget.root == null) {
				return 0;
			}
			targetGel = targetGadget.root;
		}
		ControllerPacket packet = ControllerPacket.queueSelectablePacket(targetGel, 3, 0.0f, 0.0f);
		packet.shell = GShell.currentRenderShell;
		packet.mouseOverTest = exps[2].asBool();
		return 0;
	}

}
