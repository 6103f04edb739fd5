/*
 * A doodad that sizes and moves a scroll-thumb element to show how much of a linked
 * c_ScrollingList is visible and where it is scrolled. p_Parse builds a pooled instance from a
 * phrase tuple and finds the list by hashed reference among loaded graphical elements. p_Update4
 * then recomputes the thumb on each update. For pooled copies, p_ImprintInstance copies the
 * fields, p_ResolveLinks passes the list reference through c_ScrollingList.m__Inst_Of, and
 * p_Shelve clears it.
 */
package uk.seltedor.nsfc;

class c_ScrollIndicator extends c_Doodad {
	c_ScrollingList m_scrollingList = null;
	float m_originalHeight = 0.0f;
	boolean m_hideWhenFull = false;
	
	public final c_ScrollIndicator m_ScrollIndicator_new() {
		super.m_Doodad_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String t_dummy) {
		// The tuple is read in order: element group name, list reference, and hideWhenFull flag.
		c_ScrollIndicator t_scrollIndicator = c_ScrollIndicator.m__Inst_Allocate();
		t_scrollIndicator.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_ph = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ListWithIndex2 t_listWithIndex;
		t_listWithIndex = (new c_ListWithIndex2()).m_ListWithIndex_new();
		c_GScreen.m_loading.getGraphicalElements(t_listWithIndex, t_ph.p_PopString(bb_empty.g_emptyString));
		String t_gelRef = bb_gel.g_HashRef(t_ph.p_PopString(bb_empty.g_emptyString));
		c_Node32 t_it = t_listWithIndex.p_FirstNode();
		// The loop ends only when a list is found, so the referenced list must be present among
		// the listed elements.
		while (t_scrollIndicator.m_scrollingList == null) {
			if (t_it.p_Value().m_doodad != null) {
				t_scrollIndicator.m_scrollingList = bb_std_lang.as(c_ScrollingList.class, t_it.p_Value().m_doodad.p_Find(t_gelRef));
			}
			t_it = t_it.p_NextNode();
		}
		t_scrollIndicator.m_hideWhenFull = t_ph.p_PopBool(false);
		// The height of the current gel is captured at parse time, and the thumb height is scaled
		// from it.
		t_scrollIndicator.m_originalHeight = c_Doodad.m_gelForDoodads().p_Height();
		t_scrollIndicator.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_scrollIndicator);
		t_ph.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge) {
		// When the display is at least as tall as the contents, everything is visible, so the
		// thumb fills the full height at the top.
		if (this.m_scrollingList.m_displayHeightExp.p_AsFloat() >= this.m_scrollingList.m_contentsHeight) {
			t_ge.m_trans.m_y = 0.0f;
			t_ge.p_SetHeight(this.m_originalHeight);
			if (this.m_hideWhenFull) {
				t_ge.p_Hide();
			}
		} else {
			// Example: with an original height of 200, a display of 300 and contents of 600, the
			// height is 100. A position of 150 then gives y = 200 * 0.25 = 50, clamped to the
			// range 0 to 100.
			t_ge.p_SetHeight(this.m_originalHeight * this.m_scrollingList.m_displayHeightExp.p_AsFloat() / this.m_scrollingList.m_contentsHeight);
			t_ge.m_trans.m_y = bb_math2.g_Clamp2(this.m_originalHeight * (this.m_scrollingList.m_contentsPos / this.m_scrollingList.m_contentsHeight), 0.0f, this.m_originalHeight - t_ge.p_Height());
			if (this.m_hideWhenFull) {
				t_ge.p_Show();
			}
		}
		return 0;
	}
	/**
	 * Creates a new c_ScrollIndicator to serve as the pool
	 */
	public static c_ScrollIndicator m__Inst_CreatePool() {
		return new c_ScrollIndicator().m_ScrollIndicator_new();
	}
	
	/**
	 * Returns the static Pool
	 */
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return c_ScrollIndicator.m__inst_pool;
	}
	
	/**
	 * Creates a new c_ScrollIndicator
	 */
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_ScrollIndicator().m_ScrollIndicator_new();
	}
	
	/**
	 * Copies this indicator's fields to m_instance
	 */
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_ScrollIndicator t_clone = bb_std_lang.as(c_ScrollIndicator.class, this.m_instance);
		t_clone.m_scrollingList = this.m_scrollingList;
		t_clone.m_originalHeight = this.m_originalHeight;
		t_clone.m_hideWhenFull = this.m_hideWhenFull;
		return 0;
	}
	
	@Override
	public final int p_ResolveLinks() {
		super.p_ResolveLinks();
		this.m_scrollingList = c_ScrollingList.m__Inst_Of(this.m_scrollingList);
		return 0;
	}
	
	@Override
	public final int p_Shelve() {
		// The list reference is cleared before the base shelve runs.
		this.m_scrollingList = null;
		super.p_Shelve();
		return 0;
	}
	
	/**
	 * Returns next available c_ScrollIndicator from pool, or a new one if the pool is empty
	 */
	public static c_ScrollIndicator m__Inst_Allocate() {
		// The pool head acts as a sentinel. If it has no linked entries a new instance is made by
		// the factory; otherwise the next entry's flags are cleared and that entry is unlinked and
		// returned.
		c_ScrollIndicator t_inst = c_ScrollIndicator.m__inst_pool;
		if (t_inst.p_Alone()) {
			t_inst = (c_ScrollIndicator)t_inst.p__Inst_Fact();
			return t_inst;
		}
		t_inst.m_nxt.m__flags = 0;
		t_inst = (c_ScrollIndicator)t_inst.m_nxt.p_Remove3();
		return t_inst;
	}
	static c_ScrollIndicator m__inst_pool;
}
