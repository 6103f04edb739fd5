/*
 * A pooled branch that sends each update to the true or false chain, depending on whether the gel
 * is selected. Flag 16 records that the selected path has run. After that, when the gel is not
 * selected, the true chain is rearmed, and flag 1 is cleared if flag 8 is also set. Parse captures
 * the expressions starting at 0 into a new instance and makes that the pending branch.
 */
package uk.seltedor.nsfc;

class c_ControllerIsSelected extends c_Branch{
	static c_ControllerIsSelected m__inst_pool;
	public static c_ControllerIsSelected m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		// reuse a pooled instance when one is free, otherwise create a new one
		if(m__inst_pool.p_Alone()){
			t_inst = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_ControllerIsSelected)t_inst;
	}

	public static c_ControllerIsSelected m__Inst_CreatePool()
	{
		return (new c_ControllerIsSelected()).m_ControllerIsSelected_new();
	}

	public final c_ControllerIsSelected m_ControllerIsSelected_new()
	{
		super.m_Branch_new();
		return this;
	}

	public final void p_NotSelected(c_Gel ge)
	{
		if(m_falseChain != null){
			m_falseChain.p_Pump2(ge);
		}
		// Flag 16 is set only by p_Selected, so before any selection this rearm step is skipped.
		if((p_GetFlags() & 16) != 0){
			if(m_trueChain != null){
				m_trueChain.p_Rearm(ge);
			}
			if((p_GetFlags() & 8) != 0){
				p_ClearFlags(1);
			}
		}
	}

	@Override
	public int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_ControllerIsSelected t_si = m__Inst_Allocate();
		c_ParseBranch.m_PendingBranch = bb_std_lang.as(c_ControllerIsSelected.class,t_si.p_CaptureExps(0));
		return 0;
	}

	public final void p_Selected(c_Gel ge)
	{
		// The flag is set before pumping, so a later NotSelected knows a selection happened.
		p_SetFlags(16);
		if(m_trueChain != null){
			m_trueChain.p_Pump2(ge);
		}
		if(m_falseChain != null){
			// Rearming the false chain lets it fire again after the gel is deselected.
			m_falseChain.p_Rearm(ge);
		}
	}

	@Override
	public int p_Update4(c_Gel ge)
	{
		if(!ControllerUI.enabled()){
			return 0;
		}
		boolean t_gelSelected = false;
		// a highlight gel counts as selected when its parent is selected
		if(bb_gel.g_UnHashRef(ge.m_ref).compareTo(c_ControllerHighlightInfo.m_HIGHLIGHT_REF) == 0){
			// Highlight gels are tested through their parent gel.
			t_gelSelected = ControllerUI.isSelectedGel(bb_std_lang.as(c_Gel.class,ge.m_parent));
		}else{
			t_gelSelected = ControllerUI.isSelectedGel(ge);
		}
		if(t_gelSelected){
			p_Selected(ge);
		}else{
			p_NotSelected(ge);
		}
		return 0;
	}

	@Override
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public c_Instantiatable p__Inst_Fact()
	{
		return (new c_ControllerIsSelected()).m_ControllerIsSelected_new();
	}

}
