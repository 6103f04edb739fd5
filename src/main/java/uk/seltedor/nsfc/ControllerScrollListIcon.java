/*
 * A doodad that shows its gel only while a linked scroll list is active and that list's contents
 * are larger than its display. Instances come from a pool: allocate reuses the next pooled node or
 * builds a fresh one. Parse reads a reference id and a scrollable ref from the script tuple, then
 * searches the graphical elements found for that id on the loading screen for the scroll list.
 * ImprintInstance copies the link into the instance, and ResolveLinks then swaps it for the
 * instance counterpart; Shelve clears it.
 */
package uk.seltedor.nsfc;

class ControllerScrollListIcon extends c_Doodad {

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new ControllerScrollListIcon().init();
	}

	static ControllerScrollListIcon instPool;

	public static ControllerScrollListIcon allocate() {
		ControllerScrollListIcon gel;
		// When the pool holds no other node, a new icon is made through the factory; otherwise the
		// next node is taken out of the pool.
		if (instPool.p_Alone()) {
			gel = (ControllerScrollListIcon) instPool.p__Inst_Fact();
		} else {
			// Flags are zeroed so a recycled icon keeps none from earlier use; Parse then sets
			// them from c_Language.m_Flags.
			instPool.m_nxt.m__flags = 0;
			gel = (ControllerScrollListIcon) instPool.m_nxt.p_Remove3();
		}
		return gel;
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return instPool;
	}

	public static ControllerScrollListIcon createPool() {
		return (new ControllerScrollListIcon()).init();
	}

	public final ControllerScrollListIcon init() {
		super.m_Doodad_new();
		return this;
	}

	// Fields
	ControllerScrollList scrollList = null;

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		ControllerScrollListIcon inst = bb_std_lang.as(ControllerScrollListIcon.class,
				m_instance);
		inst.scrollList = this.scrollList;
		return 0;
	}

	@Override
	public final int p_Parse(String scriptRef) {
		c_Phrase buffer = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		ControllerScrollListIcon gel = ControllerScrollListIcon.allocate();
		gel.p_SetAllFlags(c_Language.m_Flags);
		// The first popped string is the element id and the second is the scrollable ref, so the
		// script tuple must give them in that order.
		String refId = buffer.p_PopString(bb_empty.g_emptyString);
		c_ListWithIndex2 foundGels = new c_ListWithIndex2().m_ListWithIndex_new();
		c_GScreen.m_loading.getGraphicalElements(foundGels, refId);
		// The scrollable ref is hashed with g_HashRef before it is passed to each doodad's p_Find.
		String scrollableRef = bb_gel.g_HashRef(buffer.p_PopString(bb_empty.g_emptyString));
		c_Node32 tempNode = foundGels.p_FirstNode();
		// scrollList is null on a freshly allocated icon (shelve clears it), so the loop runs while
		// nodes remain. The first found element whose doodad yields a ControllerScrollList wins.
		while (gel.scrollList == null && tempNode != null) {
			if (tempNode.p_Value().m_doodad != null) {
				gel.scrollList = bb_std_lang.as(ControllerScrollList.class,
						tempNode.p_Value().m_doodad.p_Find(scrollableRef));
			}
			tempNode = tempNode.p_NextNode();
		}
		gel.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(gel);
		buffer.p_Shelve();
		return 0;
	}

	@Override
	public final int p_ResolveLinks() {
		super.p_ResolveLinks();
		// The link copied from the template still points at the template's list; m__Inst_Of maps
		// it to the matching instance.
		scrollList = ControllerScrollList.m__Inst_Of(scrollList);
		return 0;
	}

	@Override
	public final int p_Shelve() {
		// Parse's search loop only runs while scrollList is null, so a reused icon must come back
		// with it cleared.
		scrollList = null;
		super.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gel) {
		// A display size equal to the contents size counts as fitting, so the icon hides; for
		// example, display 300 with contents 500 shows it, while display 300 with contents 300
		// hides it.
		if (scrollList.m_active) {
			if (scrollList.m_scrollDoodad.p_DisplaySize() >= scrollList.m_scrollDoodad.p_ContentsSize()) {
				gel.p_Hide();
			} else {
				gel.p_Show();
			}
		} else {
			gel.p_Hide();
		}
		return 0;
	}

}
