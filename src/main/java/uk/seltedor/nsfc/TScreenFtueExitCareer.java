/*
 * Shows a confirm-exit dialog in the "FTUEExit" shell, built from a localized assistant message,
 * and routes its OK and Cancel taps to a CallFuncConfirmExitGame callback. setUpScreen records the
 * visibility of four shells and whether a carousel was on top before forcing its own layout.
 * Cancel restores that recorded state. OK forces those shells visible and clears the overlay, help
 * and message shells. callFunc marks the dialog as open; closeScreen nulls it, so button hits
 * after closing return false.
 */
package uk.seltedor.nsfc;

class TScreenFtueExitCareer {
	static c_TScreen screen;
	static String sBtnOk;
	static String sBtnCancel;
	/**
	 * Callback for the open dialog; non-null only between setUpScreen and closeScreen.
	 */
	static CallFuncBase callFunc;
	/**
	 * Visibility and carousel state saved by setUpScreen, used only when Cancel restores the
	 * previous layout.
	 */
	static boolean backgroundVisCache;
	static boolean commonuiVisCache;
	static boolean sidemenuVisCache;
	static boolean newcardVisCache;
	static boolean carouselCache;

	public static void closeScreen()
	{
		callFunc = null;
		c_DynamicOverlayLayers.m_StartClearUsedShell();
		c_DynamicOverlayLayers.m_FinishClearUsedShell("ftueexitcareer");
	}
	public static void createScreen()
	{
		screen = c_TScreen.m_CreateScreen("ftueexitcareer",bb_empty.g_emptyString);
	}
	public static boolean hitGadget(String id,String pos)
	{
	if (id.compareTo(sBtnCancel)==0)
		return onButtonCancel();
	else
	if (id.compareTo(sBtnOk)==0)
		return onButtonOk();
	// Ids other than the two buttons are not handled.
	return false;
	}
	public static boolean isActive()
	{
		return callFunc != null;
	}
	public static boolean onButtonCancel()
	{
		if (!isActive())
			return false;
		// The callback runs before the dialog closes and the saved visibility is restored.
		callFunc.onCancel();
		closeScreen();
		c_GShell.m_SetVisible("Background", backgroundVisCache);
		c_GShell.m_SetVisible("CommonUI", commonuiVisCache);
		c_GShell.m_SetVisible("SideMenu", sidemenuVisCache);
		c_GShell.m_SetVisible("NewCard", newcardVisCache);
		if (carouselCache)
			c_TScreen_CommonUI.m_OnButtonCarousel();
		return true;
	}
	public static boolean onButtonOk()
	{
		if (!isActive())
			return false;
		callFunc.onAccept();
		closeScreen();
		// OK ignores the saved state: it forces these shells visible and clears the overlay and
		// message shells.
		c_GShell.m_SetVisible("Background", true);
		c_GShell.m_SetVisible("CommonUI", true);
		c_GShell.m_SetVisible("SideMenu", true);
		c_GShell.m_SetVisible("NewCard", true);
		c_GShell.m_ClearShell("Facility");
		c_GShell.m_ClearShell("OverlayLayer1");
		c_GShell.m_ClearShell("OverlayLayer2");
		c_GShell.m_ClearShell("OverlayLayer3");
		c_GShell.m_ClearShell("OverlayLayer4");
		c_GShell.m_ClearShell("OverlayLayer5");
		c_GShell.m_ClearShell("OverlayLayer6");
		c_GShell.m_ClearShell("NewCard");
		c_GShell.m_ClearShell("Help");
		c_TScreen_Message.m_ForceClear();
		c_GShell.m_ClearShell("Message");
		c_DynamicOverlayLayers.m_Purge();
		return true;
	}
	public static void setUpScreen()
	{
		if (screen==null)
			createScreen();
		// Checked before FTUEExit is added to the chain, while the caller's shell is still on top.
		carouselCache = c_DynamicOverlayLayers.m_CheckForCarousel(c_DynamicOverlayLayers.m_GetCurrentTopShell(), false);
		c_DynamicOverlayLayers.m_AddNonDynamicShellToChain("FTUEExit",true,false);
		c_GShell.m_Push2("FTUEExit","ftueexitcareer",false,true);
		String text = bb_class_locale.g_LText("MSGINSTANT_ASSISTANT_CONFIRMEXITGAME",false,bb_class_locale.g_LLCODE_NONE);
		// The text before the broken-bar separator becomes the title and the text after it the
		// body. With no separator the title is empty and the whole text is the body.
		String[] split = bb_std_lang.split(text,"\u00a6");
		String titleText = bb_empty.g_emptyString;
		if (bb_std_lang.length(split)>1)
		{
			titleText = split[0];
			text = split[1];
		}
		c_TScreen_Message.m_SetTitleMessage("FTUEExit",titleText,text);
		c_TScreen_Message.m_SetUpByType("FTUEExit",0,3);
		c_TScreen_Message.m_SetUpFace("FTUEExit","ASSISTANT");
		c_TScreen_Message.m_AddHeader("FTUEExit","ASSISTANT");
		// Setting the callback makes isActive true, so the buttons start working here.
		callFunc = new CallFuncConfirmExitGame ().init();
		// Visibility is read before it is forced below, so Cancel can restore what the user saw.
		backgroundVisCache = c_GShell.m_Get("Background").settings.m_Visible==1;
		commonuiVisCache = c_GShell.m_Get("CommonUI").settings.m_Visible==1;
		sidemenuVisCache = c_GShell.m_Get("SideMenu").settings.m_Visible==1;
		newcardVisCache = c_GShell.m_Get("NewCard").settings.m_Visible==1;
		c_GShell.m_SetVisible("Background",true);
		c_GShell.m_SetVisible("CommonUI",true);
		c_GShell.m_SetVisible("SideMenu",true);
		c_GShell.m_SetVisible("NewCard",false);
	}
}
