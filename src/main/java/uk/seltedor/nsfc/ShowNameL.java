package uk.seltedor.nsfc;

class ShowNameL extends c_GetString{
	
	@Override
	public final String command()
	{
		return "GS_ShowNameL(";
	}
	
	@Override
	public final String getText()
	{
		// Typed text goes through TextLTR.ltr. An empty entry shows the localized
		// LASTNAME_ENTRY_INSTRUCTIONS text instead.
		if (TScreen_SetUp.inpNameL.txt.length() > 0)
		{
			return c_TextLTR.ltr(TScreen_SetUp.inpNameL.txt);
		}
		else
		{
			return bb_class_locale.g_LText("LASTNAME_ENTRY_INSTRUCTIONS", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowNameL init()
	{
		super.init();
		return this;
	}
	
	static ShowNameL sing;
	
	@Override
	public final c_Instantiatable createInstance()
	{
		
		return new ShowNameL().init();
	}
	
	@Override
	public final c_Instantiatable getPool()
	{
		return instancePool;
	}
	
	public static ShowNameL createPool(){
		return new ShowNameL().init();
	}
	
	static ShowNameL instancePool;

}
