package uk.seltedor.nsfc;

class ShowSeed extends c_GetString{
	
	@Override
	public final String command()
	{
		return "GS_ShowSeed(";
	}
	
	@Override
	public final String getText()
	{
		// Typed text goes through TextLTR.ltr. An empty entry shows the localized Debug_Seed text
		// instead.
		if (TScreen_SetUp.inpSeed.txt.length() > 0)
		{
			return c_TextLTR.ltr(TScreen_SetUp.inpSeed.txt);
		}
		else
		{
			return bb_class_locale.g_LText("Debug_Seed", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowSeed init()
	{
		super.init();
		return this;
	}
	
	static ShowSeed sing;
	
	@Override
	public final c_Instantiatable createInstance()
	{
		
		return new ShowSeed().init();
	}
	
	@Override
	public final c_Instantiatable getPool()
	{
		return instancePool;
	}
	
	public static ShowSeed createPool(){
		return new ShowSeed().init();
	}
	
	static ShowSeed instancePool;

}
