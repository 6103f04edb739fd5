/*
 * Decides selection from group stacks instead of from a single gel. Inherited Selected and
 * NotSelected route the result to the true or false chain. Parse reads minDepth, an int defaulting
 * to 0, and checkForMatch, a boolean defaulting to false. It then appends the object and makes it
 * the pending branch. In match mode, selected means the top of ControllerUI.currentSelectedGroup
 * is the same object as the top of the current selectable group. Otherwise, selected means
 * lastSelectedGelGroup holds more than minDepth entries.
 */
package uk.seltedor.nsfc;

class c_ControllerHasSelectedGroup extends c_ControllerIsSelected{
	static c_ControllerHasSelectedGroup m__inst_pool;
	int m_minDepth = 0;
	boolean m_checkForMatch = false;
	public static c_ControllerHasSelectedGroup m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		// reuse a pooled instance when one is free, otherwise create a new one
		if(m__inst_pool.p_Alone()){
			t_inst = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_ControllerHasSelectedGroup)t_inst;
	}

	public static c_ControllerHasSelectedGroup m__Inst_CreatePool()
	{
		return (new c_ControllerHasSelectedGroup()).m_ControllerHasSelectedGroup_new();
	}

	public final c_ControllerHasSelectedGroup m_ControllerHasSelectedGroup_new()
	{
		super.m_ControllerIsSelected_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_ControllerHasSelectedGroup t_d = bb_std_lang.as(c_ControllerHasSelectedGroup.class,m_instance);
		t_d.m_minDepth = this.m_minDepth;
		t_d.m_checkForMatch = this.m_checkForMatch;
		return 0;
	}

	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ControllerHasSelectedGroup t_hsg = m__Inst_Allocate();
		t_hsg.p_SetAllFlags(c_Language.m_Flags);
		// A missing depth is 0, so by default any non-empty lastSelectedGelGroup counts as
		// selected.
		t_hsg.m_minDepth = t_phrase.p_PopInt(0);
		t_hsg.m_checkForMatch = t_phrase.p_PopBool(false);
		t_hsg.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_hsg);
		t_phrase.p_Shelve();
		c_ParseBranch.m_PendingBranch = t_hsg;
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel ge)
	{
		if(!ControllerUI.enabled()){
			return 0;
		}
		boolean t_selected = false;
		if(m_checkForMatch){
			// Both lengths are checked before p_Top is called, and the two tops are compared by
			// reference, not by value.
			if(ControllerUI.currentSelectedGroup.p_Length2() > 0 && c_GelControllerSelectableGroup.m_currentGroup.p_Length2() > 0 && ControllerUI.currentSelectedGroup.p_Top() == c_GelControllerSelectableGroup.m_currentGroup.p_Top()){
				t_selected = true;
			}else{
				t_selected = false;
			}
		}else{
			// The comparison is strict. With minDepth 2, a stack of 2 gives false and a stack of 3
			// gives true.
			if(ControllerUI.lastSelectedGelGroup.p_Length2() > m_minDepth){
				t_selected = true;
			}else{
				t_selected = false;
			}
		}
		if(t_selected){
			p_Selected(ge);
		}else{
			p_NotSelected(ge);
		}
		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_ControllerHasSelectedGroup()).m_ControllerHasSelectedGroup_new();
	}

}
