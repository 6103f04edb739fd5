package uk.seltedor.nsfc;

/**
 * 
 * Representation of $bux that the users can purchase
 *
 */
class c_ProductBux extends ProductHard {

	// Amount free for display
	float m_kAmountFree = 0.0f;
	float m_mAmountFree = 0.0f;
	
	// Set the bux specific information
	public final c_ProductBux m_ProductBux_new(String pUid)
	{
		super.m_ProductHard_new(pUid);
		
		return this;
	}
	
	/**
	 * Checks if the Product is available. Check here in the ProductBux whether the amount
	 * is greater than 0
	 */
	@Override
	public final boolean p_AvailableToPurchase()
	{
		// Also requires a positive amount, so an amount of 0 or less blocks both RequestPurchase
		// and the short-circuit flow.
		return (super.p_AvailableToPurchase()) && p_GetAmount() > 0;
	}
	
	/***
	 * Sets the free amounts shown on the store gadget
	 * @param pKAmt
	 * Free amount in thousands
	 * @param pMAmt
	 * Free amount in millions
	 */
	public final void p_SetAmountFree(float pKAmt, float pMAmt) {
		m_kAmountFree = pKAmt;
		m_mAmountFree = pMAmt;
	}
	
	/***
	 * Handles awarding the player $bux
	 * Implements c_Product
	 */
	@Override
	public final void p_AwardProduct()
	{
		// Mark the award as pending until it is redeemed
		c_PendingPackSave.m_StartAwardCardPack(p_GetUId());
		// The pending entry is opened before the bank update and closed only at the end of
		// AwardProductDirect. Calling AwardProductDirect alone still redeems without starting.
		p_AwardProductDirect();
	}
	
	public final void p_AwardProductDirect() {
		int lPara_awardAmount = p_GetAmount();
		
		// The bank is credited before the quick save, so the save includes the new balance.
		bb_gamestate.g_player.p_UpdateBank(lPara_awardAmount, "iapPurchased", true, false);
		// Save the player progress and info etc...
		bb_gamestate.g_player.p_QuickSave(false);
		
		// Present $bux increase to the user
		c_GUIInterface.get().onUIMessage("BuxAwarded", bb_empty.g_emptyString);
		// These tweak values drive the on-screen increase; they are set after the UI message is
		// sent.
		bb_generated.g_tMoney_BuxIncrease.m_value = lPara_awardAmount;
		bb_generated.g_tMoney_BuxEmitterState.m_value = 1.0F;
		
		c_PendingPackSave.m_RedeemCardPack(p_GetUId());
	}
	
	/**
	 * Generate the title for the product.
	 * Implements c_Product
	 */
	@Override
	public final String p_ConstructTitleString(String o)
	{
		// The title ignores the key and is just the amount, e.g. 500 gives "500". This is why
		// SetAmount rebuilds the title.
		return bb_empty.g_emptyString + String.valueOf(p_GetAmount());
	}
	
	@Override
	public final String p_ConstructDescriptionString(String o)
	{
		// Both $bux and $num are replaced with the same formatted amount. The text comes from
		// g_GetLocaleText, not the external lookup used by the base class.
		String descriptionRef = c_TextLTR.m_LTR2(p_GetAmount());
		String replacer = c_TextLTR.m_LTR2(p_GetAmount());
		String s = bb_class_locale.g_GetLocaleText(o);
		s = bb_std_lang.replace(s, "$bux", descriptionRef);
		s = bb_std_lang.replace(s, "$num", replacer);
		return s;
	}

	@Override
	public final void p_DebugPrintProduct() {
		super.p_DebugPrintProduct();
		bb_lang.g_DebugPrint(" - Amount: " + String.valueOf(p_GetAmount()));
	}
	
	/**
	 * Build the UI gadget
	 */
	@Override
	public final c_GGadget p_GenerateStoreGadget(String menuShell, int flags) {
		// Check to see if the limit has been reached
		if(SavedProductInfo.m_HasReachedPurchaseCount(this)) {
			// Returns null once the purchase limit is reached, so callers must handle a missing
			// gadget.
			return null;
		}
		// Generate instance of the gadget
		c_GGadget storeGadget = c_GTemplate.createDisposable2(menuShell, "StoreBux", 0, 0).p_CloneDisposable();
		
		if (storeGadget == null) { 
			return null; 
		}
		// Update the variables of the item
		bb_std_lang.as(c_EX_VarString.class, storeGadget.p_Var("uid")).m_value = p_GetUId();
		
		storeGadget.p_Var("oneClickPurchase").p_Set18(p_GetOneClickPurchase());
		
		c_GGadget gadgetToFind = storeGadget.p_CreateDisposableSubGadget("Price", 0, 0);
		if (gadgetToFind != null) { gadgetToFind.p_SetTextAll(p_GetPriceString()); }
		
		gadgetToFind = storeGadget.p_CreateDisposableSubGadget("Title", 0, 0);
		// Shows a star and the cash-formatted amount, not m_title.
		if (gadgetToFind != null) { gadgetToFind.p_SetTextAll("\u2605 " + bb_various.g_GetStringCash(p_GetAmount(), false, 0)); }
		
		gadgetToFind = storeGadget.p_CreateDisposableSubGadget("Description", 0, 0);
		if (gadgetToFind != null) { gadgetToFind.p_SetTextAll(p_GetDescription2()); }
		
		gadgetToFind = storeGadget.p_CreateDisposableSubGadget("BundleIcon", 0, 0);
		// The icon key is applied to every graphical element, and only when it is non-empty.
		// Otherwise the template images stay.
		if (gadgetToFind != null && p_GetIconImgKey().compareTo(bb_empty.g_emptyString) != 0) { 
			for (int i = 0, lim = gadgetToFind.m_graphicalElements.p_Count(); i < lim; i += 1) {
				gadgetToFind.p_SetElementImage(i, p_GetIconImgKey()); 
			}
		}
		
		gadgetToFind = storeGadget.p_CreateDisposableSubGadget("AmountFree", 0, 0);
		if (gadgetToFind != null) {
			String amountText = bb_empty.g_emptyString;
			// amountText is always empty at this point, so millions take precedence over
			// thousands, e.g. 1.5 gives "1.5" plus the Store_Million text.
			if (amountText.compareTo(bb_empty.g_emptyString) == 0 && m_mAmountFree > 0) {
				String amountTemp = String.valueOf(m_mAmountFree);
				if (amountTemp.endsWith(".0")) {
					amountTemp = bb_std_lang.slice(amountTemp, 0, amountTemp.length() - 2);
				}
				amountText = String.valueOf(amountTemp) + bb_class_locale.g_LText("Store_Million", false, bb_class_locale.g_LLCODE_NONE);
			}
			else if (amountText.compareTo(bb_empty.g_emptyString) == 0 && m_kAmountFree > 0) {
				String amountTemp = String.valueOf(m_kAmountFree);
				if (amountTemp.endsWith(".0")) {
					amountTemp = bb_std_lang.slice(amountTemp, 0, amountTemp.length() - 2);
				}
				amountText = String.valueOf(amountTemp) + bb_class_locale.g_LText("Store_Thousand", false, bb_class_locale.g_LLCODE_NONE);
			}
			if (amountText.compareTo(bb_empty.g_emptyString) != 0) {
				gadgetToFind.p_Show();
				gadgetToFind = gadgetToFind.p_CreateDisposableSubGadget("FreeAmount", 0, 0);
				gadgetToFind.p_SetText(c_TextLTR.m_LTR(amountText));
			}
			else {
				// Hidden when neither free amount is positive.
				gadgetToFind.p_Hide();
			}
		}
		// Tags are added after all of the gadget's own fields are filled.
		p_GenerateStoreGadget_Flags(menuShell, storeGadget, flags);
		return storeGadget;
	}
	
}
