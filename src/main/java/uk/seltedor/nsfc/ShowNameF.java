/*
 * Supplies text for the GS_ShowNameF( command. It returns the first-name input from
 * c_TScreen_SetUp passed through c_TextLTR.m_LTR, or the localized FIRSTNAME_ENTRY_INSTRUCTIONS
 * text while that input is empty.
 */
package uk.seltedor.nsfc;

class ShowNameF extends c_GetString{
	
	@Override
	public final String p_Command()
	{
		return "GS_ShowNameF(";
	}
	
	@Override
	public final String p_GetText3()
	{
		// Typed text wins; only an empty field shows the localized instructions.
		if (c_TScreen_SetUp.m_inp_NameF.m_txt.length() > 0)
		{
			return c_TextLTR.m_LTR(c_TScreen_SetUp.m_inp_NameF.m_txt);
		}
		else
		{
			return bb_class_locale.g_LText("FIRSTNAME_ENTRY_INSTRUCTIONS", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowNameF init()
	{
		super.m_GetString_new();
		return this;
	}
	
	static ShowNameF sing;
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		
		return new ShowNameF().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return instancePool;
	}
	
	public static ShowNameF createPool(){
		return new ShowNameF().init();
	}
	
	static ShowNameF instancePool;

}
