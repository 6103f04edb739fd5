/*
 * Implements a pooled script command that acts only while ControllerUI is enabled. Each update
 * either clears ControllerUI.selectedGel, or queues a render-pool controller packet of type 4
 * tagged with the current render shell. Parse reads one optional boolean, allocates an instance
 * from the pool, applies the current language flags and caveats, and appends it to the doodad gel.
 * ImprintInstance carries that boolean across to the instance copy.
 */
package uk.seltedor.nsfc;

class c_ControllerClearSelectables extends c_Doodad{
	static c_ControllerClearSelectables m__inst_pool;
	boolean m_justSelectedGel = false;
	public static c_ControllerClearSelectables m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		// reuse a pooled instance when one is free, otherwise create a new one
		if(m__inst_pool.p_Alone()){
			t_inst = m__inst_pool.p__Inst_Fact();
		}else{
			// The reused node's flags are zeroed before it is unlinked, so it carries none of its
			// old flags into Parse, which then sets them afresh.
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_ControllerClearSelectables)t_inst;
	}

	public static c_ControllerClearSelectables m__Inst_CreatePool()
	{
		return (new c_ControllerClearSelectables()).m_ControllerClearSelectables_new();
	}

	public final c_ControllerClearSelectables m_ControllerClearSelectables_new()
	{
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// Without this copy the instance would keep its default of false and always take the
		// packet path.
		bb_std_lang.as(c_ControllerClearSelectables.class,m_instance).m_justSelectedGel = this.m_justSelectedGel;
		return 0;
	}

	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ControllerClearSelectables t_lsc = m__Inst_Allocate();
		t_lsc.p_SetAllFlags(c_Language.m_Flags);
		// The argument defaults to false, so a bare command queues the packet rather than clearing
		// the selection.
		t_lsc.m_justSelectedGel = t_phrase.p_PopBool(false);
		t_lsc.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_lsc);
		t_phrase.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel ge)
	{
		if(!ControllerUI.enabled()){
			return 0;
		}
		if(m_justSelectedGel){
			ControllerUI.selectedGel = null;
		}else{
			c_ControllerPacket t_rp = c_RenderPool4.m_AllocateAndQueueTouch();
			t_rp.m_type = 4;
			t_rp.m_shell = c_GShell.m_currentRenderShell;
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
		return (new c_ControllerClearSelectables()).m_ControllerClearSelectables_new();
	}

}
