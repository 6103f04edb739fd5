/*
 * Supplies text for the GS_ShowNameL( command. It returns the last-name input from c_TScreen_SetUp
 * passed through c_TextLTR.m_LTR, or the localized LASTNAME_ENTRY_INSTRUCTIONS text while that
 * input is empty.
 */
package uk.seltedor.nsfc;

class ShowNameL extends c_GetString{
	
	@Override
	public final String p_Command()
	{
		return "GS_ShowNameL(";
	}
	
	@Override
	public final String p_GetText3()
	{
		// Typed text wins; only an empty field shows the localized instructions.
		if (c_TScreen_SetUp.m_inp_NameL.m_txt.length() > 0)
		{
			return c_TextLTR.m_LTR(c_TScreen_SetUp.m_inp_NameL.m_txt);
		}
		else
		{
			return bb_class_locale.g_LText("LASTNAME_ENTRY_INSTRUCTIONS", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowNameL init()
	{
		super.m_GetString_new();
		return this;
	}
	
	static ShowNameL sing;
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		
		return new ShowNameL().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return instancePool;
	}
	
	public static ShowNameL createPool(){
		return new ShowNameL().init();
	}
	
	static ShowNameL instancePool;

}
