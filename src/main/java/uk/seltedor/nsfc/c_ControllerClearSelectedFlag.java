/*
 * Implements a pooled command that removes the selected flag, acting only while ControllerUI is
 * enabled. The mode is held in m_all. When it is true, the command queues a type 8 controller
 * packet for the current render shell. Otherwise it removes the flag from the gel being updated.
 * Parse reads no arguments and copies m_all from the object it is called on. The mode therefore
 * comes from how that object was built: the boolean constructor sets it, while the pool and
 * factory use the no-argument constructor, which leaves it false.
 */
package uk.seltedor.nsfc;

class c_ControllerClearSelectedFlag extends c_Doodad{
	static c_ControllerClearSelectedFlag m__inst_pool;
	boolean m_all = false;
	public static c_ControllerClearSelectedFlag m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		// reuse a pooled instance when one is free, otherwise create a new one
		if(m__inst_pool.p_Alone()){
			t_inst = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_ControllerClearSelectedFlag)t_inst;
	}

	public static c_ControllerClearSelectedFlag m__Inst_CreatePool()
	{
		return (new c_ControllerClearSelectedFlag()).m_ControllerClearSelectedFlag_new2();
	}

	/**
	 * Sets the mode on a template object, and Parse then copies that mode into each command it
	 * allocates.
	 */
	public final c_ControllerClearSelectedFlag m_ControllerClearSelectedFlag_new(boolean t_all)
	{
		super.m_Doodad_new();
		this.m_all = t_all;
		return this;
	}

	public final c_ControllerClearSelectedFlag m_ControllerClearSelectedFlag_new2()
	{
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// The instance copy gets the same mode, so it keeps the same choice between the global
		// packet and the per-gel removal.
		c_ControllerClearSelectedFlag t_d = bb_std_lang.as(c_ControllerClearSelectedFlag.class,m_instance);
		t_d.m_all = m_all;
		return 0;
	}

	@Override
	public final int p_Parse(String t_word)
	{
		// The phrase supplies no arguments; the mode comes from the keyword's template.
		c_Phrase.m_ParseFromBuffer(null);
		c_ControllerClearSelectedFlag t_ps = m__Inst_Allocate();
		t_ps.m_all = m_all;
		t_ps.p_SetAllFlags(c_Language.m_Flags);
		t_ps.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_ps);
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel ge)
	{
		if(!ControllerUI.enabled()){
			return 0;
		}
		if(m_all){
			c_ControllerPacket t_rp = c_RenderPool4.m_AllocateAndQueueTouch();
			t_rp.m_type = 8;
			t_rp.m_shell = c_GShell.m_currentRenderShell;
		}else{
			// Only the gel passed to this update loses its flag. Other gels are untouched.
			ControllerUI.removeSelectedFlag(ge);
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
		return (new c_ControllerClearSelectedFlag()).m_ControllerClearSelectedFlag_new2();
	}

}
