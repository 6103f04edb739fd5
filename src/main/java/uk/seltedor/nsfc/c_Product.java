package uk.seltedor.nsfc;

/**
 * Base class for store products. Title and description text are built from keys through the
 * overridable Construct methods, and every setter that changes an input rebuilds the affected
 * text.
 */
abstract class c_Product {

	String m_uid = "INVALID";
	boolean m_percentageOffUpto = false;

	String m_iconImgURL = bb_empty.g_emptyString;

	/**
	 * pPrice is not stored here; only the uid is set.
	 */
	public final c_Product m_Product_new(String pUID, float pPrice) {
		m_uid = pUID;
		return this;
	}
	
	public final c_Product m_Product_new2() {
		return this;
	}
	
	public String p_ConstructTitleString(String o) {
		return bb_class_locale.g_GetExternalLocaleText(o);
	}
	
	public String p_ConstructDescriptionString(String o) {
		return bb_class_locale.g_GetExternalLocaleText(o);
	}
	
	public final void p_ReconstructTitle() {
		// The construct call is virtual, so a subclass decides how the key becomes text (the bux
		// product ignores the key and uses the amount).
		m_title = p_ConstructTitleString(m_titleKey);
	}

	public final void p_ReconstructDescription() {
		m_description = p_ConstructDescriptionString(m_descriptionKey);
	}

	public final void p_SetUId(String pUid) {
		m_uid = pUid;
	}
	
	public final void p_SetTitle(String pTitle) {
		m_titleKey = pTitle;
		p_ReconstructTitle();
	}
	
	public final void p_SetAmount(int pAmount) {
		m_amount = pAmount;
		// Subclasses may put the amount into both strings, so both are rebuilt whenever the amount
		// changes.
		p_ReconstructDescription();
		p_ReconstructTitle(); // A ! in the title may need to be changed to a number
	}

	public final void p_SetDuration(int pDuration) {
		m_duration = pDuration;
	}
	
	public final void p_SetIconImgKey(String pIconRef) {
		m_iconImg = pIconRef;
	}
	
	public final void p_SetIconImgURL(String pUrl) {
		m_iconImgURL = pUrl;
	}
	
	public final void p_SetPurchaseLimit(int pPurchaseLimit) {
		m_purchaseLimit = pPurchaseLimit;
	}
	
	public final void p_SetOneClickPurchase(int pOneClickPurchase) {
		m_oneClickPurchase = pOneClickPurchase;
	}

	
	/***
	 * Set the cost reduction of this product
	 * @param pPercentageOff
	 * The cost reduction off this product (e.g. 30% off)
	 * @param pUpTo
	 * Whether the tag shows the reduction as an "up to" value (e.g. Upto 25% off!)
	 */
	public final void p_SetPercentageOff(float pPercentageOff, boolean pUpTo)
	{
		m_percentageOff = pPercentageOff;
		m_percentageOffUpto = pUpTo;
	}
	
	public final void p_SetDescription(String pDescription) {
		m_descriptionKey = pDescription;
		p_ReconstructDescription();
	}
	
	public abstract String p_GetPriceString();

	public final String p_GetUId()
	{
		return m_uid;
	}
	
	public final String p_GetTitle2()
	{
		return m_title;
	}
	
	public final int p_GetAmount()
	{
		return m_amount;
	}
	
	public final int p_GetDuration()
	{
		return m_duration;
	}
	
	public final String p_GetIconImgKey()
	{
		return m_iconImg;
	}

	public final String p_GetIconImgURL()
	{
		return m_iconImgURL;
	}
	
	public final int p_GetPurchaseLimit() {
		// Hack to override for any IAPCatchUp
		if(m_uid.compareTo("catchup") == 0) {
			// The catchup uid ignores m_purchaseLimit and reads a tweak keyed by the save slot,
			// e.g. slot 2 reads "CatchUpPurchaseLimit2". The float value is truncated to int.
			return (int) c_TweakValueFloat.m_Get("PcParityGlobal","CatchUpPurchaseLimit" + String.valueOf(c_GameSave.m_opSaveSlot)).m_value;
		}
		else {
			return m_purchaseLimit;
		}
	}
	
	public final int p_GetOneClickPurchase()
	{
		return m_oneClickPurchase;
	}
	
	public final float p_GetPercentageOff()
	{
		return m_percentageOff;
	}
	
	public final boolean p_GetPercentageOffUpto()
	{
		return m_percentageOffUpto;
	}
	
	public String p_GetDescription2()
	{
		return m_description;
	}
	
	/***
	 * Implemented in derived class if they need it
	 */
	public void p_DebugPrintProduct() {
		bb_lang.g_DebugPrint("----- " + m_uid + " -----");
		bb_lang.g_DebugPrint(" - Title: " + p_GetTitle2());
		bb_lang.g_DebugPrint(" - Description: " + p_GetDescription2());
		bb_lang.g_DebugPrint(" - Amount: " + String.valueOf(p_GetAmount()) );
		
		// -1 and 0 are the special durations described on m_duration; any other value is printed
		// as a number.
		if(m_duration == -1) {
			bb_lang.g_DebugPrint(" - Duration: Eternity");
		}
		else if(m_duration == 0) {
			bb_lang.g_DebugPrint(" - Duration: One Shot");
		}
		else {
			bb_lang.g_DebugPrint(" - Duration: " + String.valueOf(p_GetDuration()));
		}
	}
	
	/***
	 * Implemented in derived class if they need it
	 */
	public void p_DisplayInfo() {
		bb_lang.g_DebugPrint("No info avaialable");
	}
	
	/**
	 * Checks if the Product is available. Derived.
	 */
	public abstract boolean p_AvailableToPurchase();
	
	/**
	 * Starts the purchase of the Product. Derived.
	 */
	public abstract boolean p_InitiatePurchase();
	
	/**
	 * Awards the Product. Derived.
	 */
	public abstract void p_AwardProduct();
	
	/**
	 * Checks whether there is something specific that needs to happen for this purchase to be completed. 
	 */
	public abstract boolean p_CompletePurchase();
	
	/**
	 * Attempt to request to purchase the product. It will check if it is available and then initiate the purchase
	 * if it's available. The product is not awarded here
	 */
	public final boolean p_RequestPurchase()
	{
		// Availability is checked first, so InitiatePurchase never runs for an unavailable
		// product. Awarding happens elsewhere.
		if(p_AvailableToPurchase())
		{
			return p_InitiatePurchase();
		}
		return false;
	}

	/**
	 * Attempt to award this product without going through the payment flow.
	 */
	public final boolean p_RequestShortCircuitPurchaseFlow() {
		// Skips InitiatePurchase and awards at once. Returns true whenever the product is
		// available, without a result from the award.
		if(p_AvailableToPurchase()) {
			p_AwardProduct();
			return true;
		}
		return false;
	}
	
	public void p_RefreshLanguage() 
	{
		p_ReconstructTitle();
		p_ReconstructDescription();
	}
		
	public abstract c_GGadget p_GenerateStoreGadget(String menuShell, int flags);
	
	public final void p_AddMostPopularTag(String menuShell, c_GGadget _shell) {
    	// Each tag clones a fresh template instance, so every shell gets its own child gadget.
    	c_GGadget mostPopular = c_GTemplate.createDisposable2(menuShell, "MostPopularTag", 0, 0).p_CloneDisposable();
    	_shell.p_AddLocalChild2(mostPopular);
    }
	
	public final void p_AddFreeTag(String menuShell, c_GGadget _shell) {
    	c_GGadget freeTag = c_GTemplate.createDisposable2(menuShell, "FreeTag", 0, 0).p_CloneDisposable();
    	_shell.p_AddLocalChild2(freeTag);
    }
	
	public final void p_AddOnSaleTag(String menuShell, c_GGadget _shell) {
    	c_GGadget onSaleTag = c_GTemplate.createDisposable2(menuShell, "OnSaleTag", 0, 0).p_CloneDisposable();
    	_shell.p_AddLocalChild2(onSaleTag);
    }
	
	public final void p_AddBestValueTag(String menuShell, c_GGadget _shell) {
    	c_GGadget freeTag = c_GTemplate.createDisposable2(menuShell, "BestValueTag", 0, 0).p_CloneDisposable();
    	_shell.p_AddLocalChild2(freeTag);
    }
	
	public final void p_AddPercentageOffTag(final String menuShell, final c_GGadget _shell) {
		c_GGadget percentageOffTag = c_GTemplate.createDisposable2(menuShell, "PercentageOff", 0, 0).p_CloneDisposable();
		
		String tagText = bb_empty.g_emptyString;
		
		// Drop a trailing ".0" from whole percentages
		String percentText = String.valueOf(p_GetPercentageOff());
		// e.g. 30.0f gives "30.0" and becomes "30"; 12.5f stays "12.5".
		if(percentText.endsWith(".0")) {
			percentText = bb_std_lang.slice(percentText, 0, percentText.length() - 2);
		}
		
		// Upto % off
		if(p_GetPercentageOffUpto()) {
			tagText = bb_std_lang.replace(bb_class_locale.g_LText("shop_UptoPercentageOff", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR(percentText));
			
		}
		else {
			tagText = bb_std_lang.replace(bb_class_locale.g_LText("shop_PercentageOff", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR(percentText));
		}
		
		
		// Update and add
		percentageOffTag.p_CreateDisposableSubGadget("TagText", 0, 0).p_SetText(tagText);
		_shell.p_AddLocalChild2(percentageOffTag);
		
    }
	
	public final void p_GenerateStoreGadget_Flags(final String menuShell, final c_GGadget _shell, int flags) {
		// Determine Tags
		if( c_StoreBuilder.m_ContainsFlag(flags, 1) ) {
			p_AddFreeTag(menuShell, _shell);
		}
		if( c_StoreBuilder.m_ContainsFlag(flags, 2) ) {
			p_AddOnSaleTag(menuShell, _shell);
		}
		if( c_StoreBuilder.m_ContainsFlag(flags, 4) ) {
			p_AddBestValueTag(menuShell, _shell);
		}
		if( c_StoreBuilder.m_ContainsFlag(flags, 8) ) {
			p_AddMostPopularTag(menuShell, _shell);
		}
		if( c_StoreBuilder.m_ContainsFlag(flags, 16) ) {
			p_AddPercentageOffTag(menuShell, _shell);
		}
	}
	
	/**
	 * Product Title
	 */
	String m_title = "INVALID";
	/**
	 * Product Description
	 */
	String m_description = "INVALID";
	/**
	 * Product Title Key
	 */
	String m_titleKey = "INVALID";
	/**
	 * Product Description Key
	 */
	String m_descriptionKey = "INVALID";
	/**
	 * How many of the surface product the player gets for this package. 
	 * If this represents a card pack, this value would be how many cards are in it
	 * If this represents a single item, this value would represent the amount they get if they buy the product
	 */	
	int m_amount = 1;
	/**
	 * The key of the icon image
	 */	
	String m_iconImg = bb_empty.g_emptyString;
	/**
	 * Flag to show this product with one click purchases
	 */	
	int m_oneClickPurchase = 0;
	/**
	 * Percentage cost reduction of this product
	 */	
	float m_percentageOff = 0.0f;
	/**
	 * Duration of the product. -1 lasts for eternity, 0 is a one shot purchase
	 */
	int m_duration = 0;
	/**
	 * Amount of times a purchase can be done on this product. Once the purchase count reaches it,
	 * the product isn't available for purchase anymore
	 */
	int m_purchaseLimit = -1;
	
	/**
	 * Returns an empty string when the limit is 0 or negative, including the default -1. Otherwise
	 * it gives the claimed text plus ": count/limit", e.g. ": 2/5".
	 */
	public final String p_GetClaimedString() {
		
		// Get the purchase limit of this Product
		int lPara_PurchaseLimit = p_GetPurchaseLimit();
		String claimedText = bb_empty.g_emptyString;
		
		// There are limited number of uses of this product
		if(lPara_PurchaseLimit > 0)
		{
			// Get the purchase count of this product
			int lPara_PurchaseCount = SavedProductInfo.m_GetPurchaseCount(p_GetUId());
			
			// Check to see if the purchase count is actually set. If the value is not set then prevent it from showing -1 / maxx uses
			if(lPara_PurchaseCount < 0)
			{
				lPara_PurchaseCount = 0;
			}
			claimedText = bb_class_locale.g_LText("shop_Claimed", false, bb_class_locale.g_LLCODE_NONE) + ": " + String.valueOf(lPara_PurchaseCount) + "/" + String.valueOf(lPara_PurchaseLimit);	
		}
		return claimedText;
	}
	
}
