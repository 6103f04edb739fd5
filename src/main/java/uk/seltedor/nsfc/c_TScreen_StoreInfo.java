/*
 * Shows the details screen for one store product and routes its button and card clicks.
 * m_SetUpScreen stores the product UID and calls m_Refresh, which finds the product's card pack
 * data and fills the screen and both layouts from it. The static fields are shared by every call,
 * so m_CreateScreen must have built the layouts before a refresh. m_HitGadget handles close, buy
 * and card clicks itself, then passes every gadget message on to the controller and layouts.
 */
package uk.seltedor.nsfc;

class c_TScreen_StoreInfo
{
	static c_TScreen m_screen = null;
	static c_DOLController_StoreInfo m_DOLController = null;
	static LayoutControllerStoreInfoContents m_contentsLayout = null;
	static c_LayoutController_StoreInfo_Info m_infoLayout = null;
	static String m_SHELL;
	static String m_s_btn_Close;
	static String m_s_btn_Buy;
	static String m_s_contentsCardClicked;
	
	static String m_productUID;
	
	/**
	 * Any non-zero bClick becomes true for p_Close; the return value is always 0.
	 */
	public static int m_OnButtonBack(int bClick)
	{
		m_DOLController.p_Close(bClick != 0);
		return 0;
	}
	public static int m_CreateScreen()
	{
		m_screen = c_TScreen.m_CreateScreen("store_productinfo", bb_empty.g_emptyString);
		m_contentsLayout = new LayoutControllerStoreInfoContents().init();
		m_infoLayout = new c_LayoutController_StoreInfo_Info().m_LayoutController_StoreInfo_Info_new();
		return 0;
	}
	public static void m_Refresh()
	{
		// The store returns the c_ProductNull instance rather than null when the UID is unknown,
		// so the check below compares by identity.
		c_Product product = c_Store.m_Inst2().p_GetProduct(m_productUID);
		if (c_ProductNull.m_Inst2() == product) {
			bb_std_lang.print(" --- Failed to find product with productUID: " + m_productUID);
			return;
		}
		
		// The three product kinds are checked in turn, and a later match replaces an earlier one.
		// If none matches, packData stays null and the screen is left unfilled.
		c_CardPackData packData = null;
		if (bb_std_lang.as(c_ProductSoftCardPack.class, product) != null) {
			packData = bb_std_lang.as(c_ProductSoftCardPack.class, product).p_GetCardPackData();
		}
		if (bb_std_lang.as(ProductHardCardPack.class, product) != null) {
			packData = bb_std_lang.as(ProductHardCardPack.class, product).getCardPackData();
		}
		if (bb_std_lang.as(ProductUrlCardPack.class, product) != null) {
			packData = bb_std_lang.as(ProductUrlCardPack.class, product).getCardPackData();
		}
		if (packData == null) {
			bb_std_lang.print(" --- Product with productUID: " + m_productUID + " has no CardPackData");
			return;
		}
		
		int cardCount = packData.p_GetCardCount();
		
		c_UIScreen_StoreInfo.m_SetPackName(product.p_GetTitle2());
		// The image is set only for a non-empty icon key. With an empty key, whatever pack image
		// was shown before stays on screen.
		if (product.p_GetIconImgKey().compareTo(bb_empty.g_emptyString) != 0) {
			c_UIScreen_StoreInfo.m_SetPackImage(product.p_GetIconImgKey());
		}
		c_UIScreen_StoreInfo.m_SetSelectedUID(m_productUID);
		c_UIScreen_StoreInfo.m_SetSelectedPrice(product.p_GetPriceString());
		// The "$num" placeholder in the count-dependent localized text is replaced with the count
		// formatted by c_TextLTR, so a 5-card pack shows its 5 in both texts.
		c_UIScreen_StoreInfo.m_SetContainsCountText(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_SECTION_1_PACKCONTAINS", cardCount), "$num", c_TextLTR.m_LTR2(cardCount)));
		c_UIScreen_StoreInfo.m_SetPackTitle(product.p_GetTitle2());
		c_UIScreen_StoreInfo.m_SetPackContents(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_FRONTPAGE", cardCount), "$num", c_TextLTR.m_LTR2(cardCount)));
		
		// Each layout is set up on the shell before it is populated with the same pack data.
		m_contentsLayout.setUp(m_SHELL, "StoreInfoCard");
		m_contentsLayout.populate(packData);
		m_infoLayout.p_SetUp4(m_SHELL);
		m_infoLayout.p_Populate2(packData);
	}
	public static int m_SetUpScreen(String productUID)
	{
		// If the controller does not initialize, the method returns before storing the UID or
		// refreshing.
		if (!m_DOLController.p_InitializeDOLScreen()) {
			return 0;
		}
		m_productUID = productUID;
		m_Refresh();
		return 0;
	}
	public static void m_OnButtonBuy(String productUID)
	{
		// The info screen is closed before the store's buy flow runs, and the same UID is
		// forwarded.
		m_OnButtonBack(1);
		c_TScreen_Store.m_OnButtonBuy(productUID);
	}
	public static void m_OnContentsCardClicked(String cardOrdinal)
	{
		c_UIScreen_StoreInfo.m_SetCurrentTab(2);
		// The card ordinal arrives as a string, and the info layout's child index is one higher,
		// so "0" scrolls to child 1.
		m_infoLayout.p_ScrollToChild(bb_numberparser.g_TryStrToInt(cardOrdinal) + 1, true);
	}
	public static int m_HitGadget(String gadget, String s)
	{
		if (gadget.compareTo(m_s_btn_Close) == 0) {
			m_OnButtonBack(1);
		} else if (gadget.compareTo(m_s_btn_Buy) == 0) {
			m_OnButtonBuy(s);
		} else if (gadget.compareTo(m_s_contentsCardClicked) == 0) {
			m_OnContentsCardClicked(s);
		}
		
		// These run for every gadget, including those already handled above, so the controller and
		// layouts see every message.
		if (m_DOLController != null) {
			m_DOLController.p_ProcessMessage(gadget, s);
		}
		
		if (m_contentsLayout != null) {
			m_contentsLayout.hitGadget(gadget, s);
		}
		
		if (m_infoLayout != null) {
			m_infoLayout.p_HitGadget(gadget, s);
		}
		return 0;
	}
}
