/*
 * Registers doodad extension keys in g_LangPair. Most also get a short second key, passed as the
 * third p_Set7 argument.
 */
package uk.seltedor.nsfc;

// parsable language extensions for doodads.

class bb_doodad_framework3{
	/**
	 * Sets m_ignore from _exports first, so it is in force for every p_Set7 below. Always returns
	 * 0.
	 */
	public static int g_Init_DoodadExtensions_Framework(boolean _exports ){
		bb_parsable_framework.g_LangPair.m_ignore = _exports;
		
		// register the doodad extensions with their short aliases.
		bb_parsable_framework.g_LangPair.p_Set7("PulseAlpha(",new c_PulseAlpha().m_PulseAlpha_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("PulseColour(",new c_PulseColour().m_PulseColour_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("PulseScale(",new PulseScale().m_PulseScale_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ScrollingListX(",new c_ScrollingListX().m_ScrollingListX_new(),"SLX(");
		bb_parsable_framework.g_LangPair.p_Set7("RTTOnce(",new c_RTTOnce().m_RTTOnce_new(),"RTTO(");
		bb_parsable_framework.g_LangPair.p_Set7("ScrollIndicatorBranch(",new c_ScrollIndicatorBranch().m_ScrollIndicatorBranch_new(),"SIB(");
		// This key and "SnappingListX(" share one class. Passing false here and true for the X key
		// produces two separately configured instances.
		bb_parsable_framework.g_LangPair.p_Set7("SnappingList(",new SnappingList().init(false),"SNL(");
		bb_parsable_framework.g_LangPair.p_Set7("SnappingListX(",new SnappingList().init(true),"SNLX(");
		bb_parsable_framework.g_LangPair.p_Set7("CharacterSpacing(",new CharacterSpacing().init(),"CS(");
		// This key starts with a lowercase letter, unlike the others, so text that writes
		// "InitTweak(" will not match it; its short form is "InT(".
		bb_parsable_framework.g_LangPair.p_Set7("inittwk(",new c_InitTweak().m_InitTweak_new(),"InT(");

		return 0;
	}
}
