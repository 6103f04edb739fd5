package uk.seltedor.nsfc;

class TScreenFtueExitCareer {
	static TScreen screen;
	static String sBtnOk;
	static String sBtnCancel;
	static CallFuncBase callFunc;
	static boolean backgroundVisCache;
	static boolean commonuiVisCache;
	static boolean sidemenuVisCache;
	static boolean newcardVisCache;
	static boolean carouselCache;

	public static void closeScreen()
	{
		callFunc = null;
		DynamicOverlayLayers.startClearUsedShell();
		DynamicOverlayLayers.finishClearUsedShell("ftueexitcareer");
	}
	public static void createScreen()
	{
		screen = TScreen.createScreen("ftueexitcareer",Empty.emptyString);
	}
	public static boolean hitGadget(String id,String pos)
	{
	if (id.compareTo(sBtnCancel)==0)
		return onButtonCancel();
	else
	if (id.compareTo(sBtnOk)==0)
		return onButtonOk();
	return false;
	}
	public static boolean isActive()
	{
		// The screen counts as active only while a callback is set. closeScreen clears it, so a
		// second button press returns false and does nothing.
		return callFunc != null;
	}
	public static boolean onButtonCancel()
	{
		if (!isActive())
			return false;
		// The callback runs before closeScreen because closeScreen nulls callFunc.
		callFunc.onCancel();
		closeScreen();
		// Cancel restores the visibility captured in setUpScreen. Ok instead forces the shells
		// visible and clears every overlay.
		GShell.setVisible("Background", backgroundVisCache);
		GShell.setVisible("CommonUI", commonuiVisCache);
		GShell.setVisible("SideMenu", sidemenuVisCache);
		GShell.setVisible("NewCard", newcardVisCache);
		if (carouselCache)
			TScreenCommonUI.onButtonCarousel();
		return true;
	}
	public static boolean onButtonOk()
	{
		if (!isActive())
			return false;
		callFunc.onAccept();
		closeScreen();
		GShell.setVisible("Background", true);
		GShell.setVisible("CommonUI", true);
		GShell.setVisible("SideMenu", true);
		GShell.setVisible("NewCard", true);
		GShell.clearShell("Facility");
		GShell.clearShell("OverlayLayer1");
		GShell.clearShell("OverlayLayer2");
		GShell.clearShell("OverlayLayer3");
		GShell.clearShell("OverlayLayer4");
		GShell.clearShell("OverlayLayer5");
		GShell.clearShell("OverlayLayer6");
		GShell.clearShell("NewCard");
		GShell.clearShell("Help");
		// The message state is force-cleared before its shell is cleared.
		TScreenMessage.forceClear();
		GShell.clearShell("Message");
		DynamicOverlayLayers.purge();
		return true;
	}
	public static void setUpScreen()
	{
		if (screen==null)
			createScreen();
		// The carousel is checked before FTUEExit is pushed, so the top shell is still the one
		// being covered.
		carouselCache = DynamicOverlayLayers.checkForCarousel(DynamicOverlayLayers.getCurrentTopShell(), false);
		DynamicOverlayLayers.addNonDynamicShellToChain("FTUEExit",true,false);
		GShell.push2("FTUEExit","ftueexitcareer",false,true);
		String text = ClassLocale.lText("MSGINSTANT_ASSISTANT_CONFIRMEXITGAME",false,ClassLocale.LLCODE_NONE);
		// The text may hold "title¦body". Without a "¦" the title is empty and the whole text
		// becomes the body. Pieces after the second are ignored.
		String[] split = bb_std_lang.split(text,"\u00a6");
		String titleText = Empty.emptyString;
		if (bb_std_lang.length(split)>1)
		{
			titleText = split[0];
			text = split[1];
		}
		TScreenMessage.setTitleMessage("FTUEExit",titleText,text);
		TScreenMessage.setUpByType("FTUEExit",(int)0,(int)3);
		TScreenMessage.setUpFace("FTUEExit","ASSISTANT");
		TScreenMessage.addHeader("FTUEExit","ASSISTANT");
		callFunc = new CallFuncConfirmExitGame ().init();
		// Visibility is cached before the shells are forced, so Cancel can restore the earlier
		// state. NewCard is hidden while the dialog shows.
		backgroundVisCache = GShell.get("Background").settings.visible==1;
		commonuiVisCache = GShell.get("CommonUI").settings.visible==1;
		sidemenuVisCache = GShell.get("SideMenu").settings.visible==1;
		newcardVisCache = GShell.get("NewCard").settings.visible==1;
		GShell.setVisible("Background",true);
		GShell.setVisible("CommonUI",true);
		GShell.setVisible("SideMenu",true);
		GShell.setVisible("NewCard",false);
	}
}
