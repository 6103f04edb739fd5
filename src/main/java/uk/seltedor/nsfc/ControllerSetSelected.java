/*
 * A doodad that, on each update while the controller UI is enabled, queues a selectable packet for
 * a target gel. Parse captures four expressions: 0 is the selectable ref, 1 the screen name, 2 the
 * mouse-over-test flag and 3 the selectable group ref. An empty selectable ref targets the
 * doodad's own gel, and DUMMYREF makes the update do nothing. For any other ref, the named screen
 * is found in the shells, or else the current render shell's screen is used. The ref is then
 * looked up as a sub-gadget of the group, and failing that directly on the screen. setParameter
 * lets code replace any of these expressions with a fixed string.
 */
package uk.seltedor.nsfc;

class ControllerSetSelected extends c_Doodad_X {

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new ControllerSetSelected().init();
	}

	static ControllerSetSelected instPool;

	public static ControllerSetSelected allocate() {
		ControllerSetSelected gel;
		if (instPool.p_Alone()) {
			gel = (ControllerSetSelected) instPool.p__Inst_Fact();
		} else {
			instPool.m_nxt.m__flags = 0;
			gel = (ControllerSetSelected) instPool.m_nxt.p_Remove3();
		}
		return gel;
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return instPool;
	}

	public static ControllerSetSelected createPool() {
		return (new ControllerSetSelected()).init();
	}

	public final ControllerSetSelected init() {
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		ControllerSetSelected inst = bb_std_lang.as(ControllerSetSelected.class, m_instance);
		return 0;
	}

	@Override
	public final int p_Parse(String scriptRef) {
		c_Phrase.m_ParseFromBuffer(null);
		ControllerSetSelected ctrlSetSelected = ControllerSetSelected.allocate();
		ctrlSetSelected.p_CaptureExps(4);
		return 0;
	}

	public final void setParameter(int parameterId, String value) {
		// parameterId must index m_exps; Update reads slots 0 to 3. The old expression is shelved
		// before it is replaced.
		if (m_exps[parameterId] != null) {
			m_exps[parameterId].p_Shelve();
		}
		m_exps[parameterId] = new c_EX_String().m_EX_String_new(value);
	}

	@Override
	public final int p_Update4(c_Gel gel) {
		if (!ControllerUI.enabled()) {
			return 0;
		}
		String selectableRef = m_exps[0].p_AsString();
		if (selectableRef.compareTo("DUMMYREF") == 0) {
			return 0;
		}
		String shellRef = m_exps[1].p_AsString();
		String selectableGroupRef = m_exps[3].p_AsString();
		c_Gel targetGel = null;
		c_GGadget targetGadget = null;
		if (selectableRef.compareTo(bb_empty.g_emptyString) == 0) {
			targetGel = gel;
		} else {
			c_GScreen targetScreen = null;
			if (shellRef.compareTo(bb_empty.g_emptyString) != 0) {
				c_Node9 node = c_GShell.m_shellList.p_FirstNode();
				while (node != null && targetScreen == null) {
					c_Shell mainShell = bb_std_lang.as(c_Shell.class, node.p_Value());
					// Each shell's stack is walked from its last index down, so the highest screen
					// with the matching name wins, and the outer loop stops at the first shell
					// that has one.
					for (var i = mainShell.stack.p_Length2() - 1; i >= 0; --i) {
						c_GScreen screen = mainShell.stack.p_Get6(i);
						if (screen.name.compareTo(shellRef) == 0) {
							targetScreen = screen;
							break;
						}
					}
					node = node.p_NextNode();
				}
			}
			// This fallback also covers an empty screen name.
			if (targetScreen == null) {
				targetScreen = c_GShell.m_GetCurrent(c_GShell.m_currentRenderShell);
			}
			if (selectableGroupRef.compareTo(bb_empty.g_emptyString) != 0) {
				c_GGadget group = c_GGadget.m_CreateDisposable(targetScreen, selectableGroupRef, 0, 0);
				if (group != null) {
					targetGadget = group.p_CreateDisposableSubGadget(selectableRef, 0, 0);
				}
			}
			// The direct lookup runs when no group ref is given, when the group is not found, or
			// when the ref has no root inside the group.
			if (targetGadget == null || targetGadget.m_root == null) {
				targetGadget = c_GGadget.m_CreateDisposable(targetScreen, selectableRef, 0, 0);
			}
			if (targetGadget == null || targetGadget.m_root == null) {
				// When nothing is found, no packet is queued on this update.
				return 0;
			}
			targetGel = targetGadget.m_root;
		}
		// The packet is tagged with the current render shell, and its mouse-over test comes from
		// expression 2.
		c_ControllerPacket packet = c_ControllerPacket.m_QueueSelectablePacket(targetGel, 3, 0.0f, 0.0f);
		packet.m_shell = c_GShell.m_currentRenderShell;
		packet.m_mouse_over_test = m_exps[2].p_AsBool();
		return 0;
	}

}
