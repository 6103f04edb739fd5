/*
 * Fills the shared g_LangPair table with this framework's script commands and holds the static
 * message fields set when a script sends a button. Each keyword ends with an open parenthesis and
 * maps to a new handler object, with an empty string as the third argument.
 */
package uk.seltedor.nsfc;

class bb_tweak_framework {
	// The message and parameter of the last button a script sent.
	static c_TweakValueString g_tSystem_LastClickMessage;
	static c_TweakValueString g_tSystem_LastClickMessageParam;

	/**
	 * Registers the factories of this framework with g_LangPair, each under its keyword. Always
	 * returns 0.
	 */
	public static int g_Init_Tweak_Framework(boolean t_forExport, boolean t_forPreload) {
		// Set before any registration below, so every entry here is added with the export flag
		// already in place.
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("SetTweak(", new c_SetTweak().m_SetTweak_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ModifyTweak(", new c_ModifyTweak().m_ModifyTweak_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("RandomTweak(", new c_RandomTweak().m_RandomTweak_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CloneTweak(", new c_CloneTweak().m_CloneTweak_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CloneCategory(", new c_CloneCategory().m_CloneCategory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("IncrementTweak(", new IncrementTweak().m_IncrementTweak_new(), bb_empty.g_emptyString);
		// DoIf and DoIfNot share one class and differ only in the flag passed, true here and false
		// in the next line.
		bb_parsable_framework.g_LangPair.p_Set7("DoIf(", new c_DoIf().m_DoIf_new(true), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DoIfNot(", new c_DoIf().m_DoIf_new(false), bb_empty.g_emptyString);
		// The flags differ as the keywords do: the third is false only for ShowIfNot, the first is
		// true only for AndShowIf and the second is true only for OrShowIf.
		bb_parsable_framework.g_LangPair.p_Set7("ShowIf(", new ShowIf().init(false,false,true), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ShowIfNot(", new ShowIf().init(false,false,false), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AndShowIf(", new ShowIf().init(true,false,true), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("OrShowIf(", new ShowIf().init(false,true,true), bb_empty.g_emptyString);
		// The first flag is true only for ReadoutSigned and the second only for ReadoutLoc; the
		// third is false for all three.
		bb_parsable_framework.g_LangPair.p_Set7("Readout(", new c_Readout().m_Readout_new(false,false,false), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ReadoutSigned(", new c_Readout().m_Readout_new(true,false,false), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ReadoutLoc(", new c_Readout().m_Readout_new(false,true,false), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ColReadout(", new ColReadout().m_ColReadout_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("StringReadout(", new StringReadout().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ReadoutConcat(", new ReadoutConcat().init(), bb_empty.g_emptyString);
		return 0;
	}
}
