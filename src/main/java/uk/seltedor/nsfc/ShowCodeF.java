package uk.seltedor.nsfc;

class ShowCodeF extends c_GetString{
	
	@Override
	public final String command()
	{
		return "GS_ShowCodeF(";
	}
	
	@Override
	public final String getText()
	{
		// Typed text goes through TextLTR.ltr. An empty entry shows the localized codes_DEFAULT
		// text instead.
		if (TScreen_RedeemCode.inpCodeF.txt.length() > 0)
		{
			return c_TextLTR.ltr(TScreen_RedeemCode.inpCodeF.txt);
		}
		else
		{
			return bb_class_locale.g_LText("codes_DEFAULT", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final ShowCodeF init()
	{
		super.init();
		return this;
	}
	
	static ShowCodeF sing;
	
	@Override
	public final c_Instantiatable createInstance()
	{
		
		return new ShowCodeF().init();
	}
	
	@Override
	public final c_Instantiatable getPool()
	{
		return instancePool;
	}
	
	public static ShowCodeF createPool(){
		return new ShowCodeF().init();
	}
	
	static ShowCodeF instancePool;
	
}
