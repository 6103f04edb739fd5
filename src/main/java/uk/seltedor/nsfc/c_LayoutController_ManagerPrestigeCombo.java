/*
 * Builds a drop-down list of prestige entries. p_SetUp4 creates the entry template and the item
 * hook. Each p_AddItem2 call clones one entry carrying an id and readout text. p_Finished then
 * lays out the hook and resets the combo's "count" var to 0.
 */
package uk.seltedor.nsfc;

class c_LayoutController_ManagerPrestigeCombo extends c_ComboController{
	
	c_GGadget m_itemTemplate=null;
	c_GGadget m_itemHook=null;

	public final c_LayoutController_ManagerPrestigeCombo m_LayoutController_ManagerPrestigeCombo_new(){
		super.initComboController();
		return this;
	}

	public final c_GGadget p_AddItem2(int t_id,String t_readout){
		c_GGadget t_doodad=m_itemTemplate.p_CloneDisposable();
		t_doodad.p_Var("id").p_Set18(t_id);
		
		c_EX_VarString t_vs=bb_std_lang.as(c_EX_VarString.class, t_doodad.p_Var("readout"));
		t_vs.m_value=t_readout;
		
		m_itemHook.p_AddLocalChild2(t_doodad);
		return t_doodad;
	}

	public final void p_Finished(){
		m_itemHook.p_GetElementDoodadByRef(0, "Offset").p_Update4(m_itemHook.m_root);
		
		m_comboGadg.p_Var("count").p_Set18(0);
	}

	@Override
	public final void p_PopulateCombo(String t_cLayout,String t_cGadget){
		super.p_PopulateCombo(t_cLayout,t_cGadget);

		m_itemTemplate=c_GTemplate.createDurable2(t_cLayout,"PrestigeComboEntry", 0, 0);
		m_itemHook=m_comboGadg.p_CreateDurableSubGadget("ItemHook", 0, 0);
	}

	@Override
	public final void p_SetUp4(String t_layout){
		super.p_SetUp4(c_ComboController.m_SHELL);
		p_PopulateCombo(ManagerScreen.shell,"PrestigeComboRoot");
	}

}
