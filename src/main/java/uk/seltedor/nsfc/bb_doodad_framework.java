/*
 * Fills the shared g_LangPair table with controller keys used by parsed layout text. Each key is a
 * name ending in "(" and maps to a newly built controller object. Selection, scrolling and group
 * controllers are registered first, then the blocking and unblocking families.
 */
package uk.seltedor.nsfc;

class bb_doodad_framework{
	/**
	 * Copies _exports into g_LangPair.m_ignore before any p_Set7 call, so every registration below
	 * runs with that flag already set. Moving the assignment after the calls would change which
	 * flag value they see. Always returns 0.
	 */
	public static int g_Init_DoodadController_Framework(boolean _exports ){
		bb_parsable_framework.g_LangPair.m_ignore = _exports;
		
		// initialise controllers and parsable controller proxies if any.
		bb_parsable_framework.g_LangPair.p_Set7("CTRLClick(",new c_ControllerClick().m_ControllerClick_new(),bb_empty.g_emptyString);
		// Each key here passes the shared empty string as the third p_Set7 argument. The extension
		// registrations instead put a short form such as "SLX(" in that slot.
		bb_parsable_framework.g_LangPair.p_Set7("CTRLPress(",new ControllerPress().m_ControllerPress_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLSelect(",new ControllerSelectable().init(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLIsSelected(",new c_ControllerIsSelected().m_ControllerIsSelected_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLHasSelectedGroup(",new c_ControllerHasSelectedGroup().m_ControllerHasSelectedGroup_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLSetSelected(",new ControllerSetSelected().init(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLClearSelect(",new c_ControllerClearSelectables().m_ControllerClearSelectables_new(),bb_empty.g_emptyString);
		// The same class backs this key and the next one. Only the boolean differs: true for
		// "CTRLClearSelectFlag(" and false for "CTRLClearMySelectFlag(".
		bb_parsable_framework.g_LangPair.p_Set7("CTRLClearSelectFlag(",new c_ControllerClearSelectedFlag().m_ControllerClearSelectedFlag_new(true),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLClearMySelectFlag(",new c_ControllerClearSelectedFlag().m_ControllerClearSelectedFlag_new(false),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLScrollList(",new ControllerScrollList().m_ControllerScrollList_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLPushSelectGroup(",new ControllerPushSelectableGroup().m_ControllerPushSelectableGroup_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLPopSelectGroup(",new ControllerPopSelectableGroup().m_ControllerPopSelectableGroup_new(),bb_empty.g_emptyString);	
		bb_parsable_framework.g_LangPair.p_Set7("CTRLScrollListIcon(",new ControllerScrollListIcon().init(),bb_empty.g_emptyString);

		// button blocking controllers.
		bb_parsable_framework.g_LangPair.p_Set7("CTRLBlock(",new c_ControllerButtonBlock().m_ControllerButtonBlock_new(false,7),bb_empty.g_emptyString);
		// The "Global" key variants pass true as the first argument and the plain variants pass
		// false. All four blocking keys pass 7 as the second argument.
		bb_parsable_framework.g_LangPair.p_Set7("CTRLGlobalBlock(",new c_ControllerButtonBlock().m_ControllerButtonBlock_new(true,7),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLBlockExcept(",new c_ControllerButtonBlockExcept().m_ControllerButtonBlockExcept_new(false,7),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLGlobalBlockExcept(",new c_ControllerButtonBlockExcept().m_ControllerButtonBlockExcept_new(true,7),bb_empty.g_emptyString);

		// The unblocking keys reuse the two blocking classes. They keep the same Global true/false
		// split but pass 10 instead of 7, so each class gets one instance per key.
		bb_parsable_framework.g_LangPair.p_Set7("CTRLUnBlock(",new c_ControllerButtonBlock().m_ControllerButtonBlock_new(false,10),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLGlobalUnBlock(",new c_ControllerButtonBlock().m_ControllerButtonBlock_new(true,10),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLUnBlockExcept(",new c_ControllerButtonBlockExcept().m_ControllerButtonBlockExcept_new(false,10),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CTRLGlobalUnBlockExcept(",new c_ControllerButtonBlockExcept().m_ControllerButtonBlockExcept_new(true,10),bb_empty.g_emptyString);

		return 0;
	}
}
