package uk.seltedor.nsfc;

class ShowNameF extends c_GetString{
	
	@Override
	public final String command()
	{
		return "GS_ShowNameF(";
	}
	
	@Override
	public final String getText()
	{
		// Typed text goes through TextLTR.ltr. An empty entry shows the localized
		// FIRSTNAME_ENTRY_INSTRUCTIONS text instead.
		if (TScreen_SetUp.inpNameF.txt.length() > 0)
		{
			return c_TextLTR.ltr(TScreen_SetUp.inpNameF.txt);
		}
		else
		{
			return bb_class_locale.g_LText("FIRSTNAME_ENTRY_INSTRUCTIONS", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowNameF init()
	{
		super.init();
		return this;
	}
	
	static ShowNameF sing;
	
	@Override
	public final c_Instantiatable createInstance()
	{
		
		return new ShowNameF().init();
	}
	
	@Override
	public final c_Instantiatable getPool()
	{
		return instancePool;
	}
	
	public static ShowNameF createPool(){
		return new ShowNameF().init();
	}
	
	static ShowNameF instancePool;

}
