/*
 * Supplies text for the GS_ShowSeed( command. It returns the seed input from c_TScreen_SetUp
 * passed through c_TextLTR.m_LTR, or the localized Debug_Seed text while that input is empty.
 */
package uk.seltedor.nsfc;

class ShowSeed extends c_GetString{
	
	@Override
	public final String p_Command()
	{
		return "GS_ShowSeed(";
	}
	
	@Override
	public final String p_GetText3()
	{
		// Typed text wins; only an empty field shows the localized entry.
		if (c_TScreen_SetUp.m_inp_Seed.m_txt.length() > 0)
		{
			return c_TextLTR.m_LTR(c_TScreen_SetUp.m_inp_Seed.m_txt);
		}
		else
		{
			return bb_class_locale.g_LText("Debug_Seed", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowSeed init()
	{
		super.m_GetString_new();
		return this;
	}
	
	static ShowSeed sing;
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		
		return new ShowSeed().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return instancePool;
	}
	
	public static ShowSeed createPool(){
		return new ShowSeed().init();
	}
	
	static ShowSeed instancePool;

}
