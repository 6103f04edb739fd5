/*
 * A script-parsed doodad that, while the controller UI is enabled and the current-group stack is
 * not empty, calls m_PushSelectableGroup with the top group. It then queues a global type-7 packet
 * carrying the OK button for the gel. p_Parse takes an instance from the static pool, applies
 * language flags and caveats, and appends it to the gel's doodads.
 */
package uk.seltedor.nsfc;

class ControllerPushSelectableGroup extends c_Doodad{
    ControllerPushSelectableGroup(){
    }
	static ControllerPushSelectableGroup m__inst_pool;
	/**
	 * Reuses the pooled entry after the head with its m__flags zeroed, or builds a new instance
	 * when the pool is alone.
	 */
	public static ControllerPushSelectableGroup m__Inst_Allocate(){
		ControllerPushSelectableGroup t_pool=m__inst_pool;
		c_Instantiatable t_inst;
		if(t_pool.p_Alone()){
			t_inst=t_pool.p__Inst_Fact();
		}else{
			t_pool.m_nxt.m__flags=0;
			t_inst=t_pool.m_nxt.p_Remove3();
		}
		return (ControllerPushSelectableGroup)t_inst;
	}
	public static ControllerPushSelectableGroup m__Inst_CreatePool(){
		return (new ControllerPushSelectableGroup()).m_ControllerPushSelectableGroup_new();
	}
	public final ControllerPushSelectableGroup m_ControllerPushSelectableGroup_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		ControllerPushSelectableGroup t_gfi=bb_std_lang.as(ControllerPushSelectableGroup.class,m_instance);
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		ControllerPushSelectableGroup t_d=m__Inst_Allocate();
		t_d.p_SetAllFlags(c_Language.m_Flags);
		t_d.p_ParseCaveats();
		m_gelForDoodads().p_AppendDoodad(t_d);
		t_p.p_Shelve();
		return 0;
	}
	@Override public final int p_Update4(c_Gel t_ge){
		if(!ControllerUI.enabled()){
			return 0;
		}
		// An empty stack leaves nothing to push, so no packet is sent.
		if(c_GelControllerSelectableGroup.m_currentGroup.p_Length2()>0){
			c_GelControllerSelectableGroup.m_PushSelectableGroup(c_GelControllerSelectableGroup.m_currentGroup.p_Top());
			c_ControllerPacket t_newPk=c_RenderPool4.m_AllocateAndQueueTouch();
			t_newPk.m_gel=t_ge;
			t_newPk.m_button=ControllerUI.m_BTN_OK;
			t_newPk.m_actionIsGlobal=true;
			t_newPk.m_type=7;
		}
		return 0;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return (new ControllerPushSelectableGroup()).m_ControllerPushSelectableGroup_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
