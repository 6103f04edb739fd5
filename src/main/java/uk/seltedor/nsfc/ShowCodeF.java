/*
 * Supplies text for the GS_ShowCodeF( command. It returns the redeem-code input passed through
 * c_TextLTR.m_LTR, or the localized codes_DEFAULT text while that input is empty.
 */
package uk.seltedor.nsfc;

class ShowCodeF extends c_GetString{
	
	@Override
	public final String p_Command()
	{
		return "GS_ShowCodeF(";
	}
	
	@Override
	public final String p_GetText3()
	{
		// Typed text wins; only an empty field shows the localized default.
		if (c_TScreen_RedeemCode.m_inp_CodeF.m_txt.length() > 0)
		{
			return c_TextLTR.m_LTR(c_TScreen_RedeemCode.m_inp_CodeF.m_txt);
		}
		else
		{
			return bb_class_locale.g_LText("codes_DEFAULT", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowCodeF init()
	{
		super.m_GetString_new();
		return this;
	}
	
	static ShowCodeF sing;
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		
		return new ShowCodeF().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return instancePool;
	}
	
	public static ShowCodeF createPool(){
		return new ShowCodeF().init();
	}
	
	static ShowCodeF instancePool;
	
}
