package uk.seltedor.nsfc;

class ShowSeed extends GetString{
	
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
			return TextLTR.ltr(TScreen_SetUp.inpSeed.txt);
		}
		else
		{
			return ClassLocale.lText("Debug_Seed", false, ClassLocale.LLCODE_NONE);
		}
	}

	public final ShowSeed init()
	{
		super.init();
		return this;
	}
	
	static ShowSeed sing;
	
	@Override
	public final Instantiatable createInstance()
	{
		
		return new ShowSeed().init();
	}
	
	@Override
	public final Instantiatable getPool()
	{
		return instancePool;
	}
	
	public static ShowSeed createPool(){
		return new ShowSeed().init();
	}
	
	static ShowSeed instancePool;

}
