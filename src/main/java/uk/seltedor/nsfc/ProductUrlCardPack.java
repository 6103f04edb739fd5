package uk.seltedor.nsfc;

/**
 * Soft product that awards a card pack and opens an external link. It takes no payment, and it is
 * listed only while online and under its purchase limit.
 */
class ProductUrlCardPack extends c_ProductSoft
{
	c_CardPackData cardPackData = null;
	String externalUrl = bb_empty.g_emptyString;
	String priceLabel = bb_empty.g_emptyString;
	
	// Constructor
	public final ProductUrlCardPack newProductUrlCardPack(String u, float pr)
	{
		super.m_ProductSoft_new(u, pr);
		
		return this;
	}
	
	/** Can this product currently be purchased? If yes, we allow the render of store icon etc. */
	@Override
	public final boolean p_AvailableToPurchase()
	{
		return true;
	}
	
	/** Awards the card pack and opens the external URL in the browser. */
	@Override
	public final void p_AwardProduct()
	{
		// startAwardCardPack and endAwardCardPack wrap the browser launch. Keep them paired with
		// the same UID and cardPackData.
		bb_gamestate.g_player.p_StartAwardCardPack(p_GetUId(), cardPackData);
		bb_various.g_NSLaunchBrowser(getExternalUrl());
		bb_gamestate.g_player.p_EndAwardCardPack(p_GetUId(), cardPackData);
		c_GUIInterface.get().onUIMessage("SoftCardPackAwarded", bb_empty.g_emptyString);
	}
	
	// ***********************************************************************
	// Public instance methods.
	// ***********************************************************************
	/** Counts the purchase and awards the product. */
	@Override
	public final boolean p_CompletePurchase()
	{
		// The count is recorded before the award. Once hasReachedPurchaseCount is true,
		// generateStoreGadget returns null.
		SavedProductInfo.m_AddPurchaseCountIfNeeded(this);
		p_AwardProduct();
		
		return true;
	}
	
	@Override
	public final void p_DebugPrintProduct()
	{
		super.p_DebugPrintProduct();
	}
	
	/** Result of selecting a product on the Store Screen. Nothing to display for this product. */
	@Override
	public final void p_DisplayInfo()
	{
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String baseTemplateName, int includeHide)
	{
		// Returning null leaves this product out of the store.
		if (SavedProductInfo.m_HasReachedPurchaseCount(this)) { return null; }
		
		// Check for networking (online required)
		if (bb_gamestate.g_CheckIsOnline(false) == false) { return null; }
		
		c_GGadget newItem = c_GTemplate.createDisposable2(baseTemplateName, "StorePlayerPack", 0, 0).p_CloneDisposable();
		if (newItem == null) { return null; }
		
		// Store the UID
		((c_EX_VarString)newItem.p_Var("uid")).m_value = p_GetUId();
		newItem.p_Var("oneClickPurchase").p_Set18(p_GetOneClickPurchase());
		
		c_GGadget tempAsset = newItem.p_CreateDisposableSubGadget("Price", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(p_GetPriceString()); }
		
		tempAsset = newItem.p_CreateDisposableSubGadget("Title", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(p_GetTitle2()); }
		
		tempAsset = newItem.p_CreateDisposableSubGadget("Description", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(p_GetDescription2()); }
		
		tempAsset = newItem.p_CreateDisposableSubGadget("LimitedCount", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(p_GetClaimedString()); }
		
		// The factory's setAmount2 sets the amount to the pack's card count. For example, with 5
		// cards, "$num" in the LOOT_FRONTPAGE text becomes the ltr2 form of 5.
		int numCards = p_GetAmount();
		
		tempAsset = newItem.p_CreateDisposableSubGadget("Contents", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_FRONTPAGE", numCards), "$num", c_TextLTR.m_LTR2(numCards))); }
		
		tempAsset = newItem.p_CreateDisposableSubGadget("PackBottom", 0, 0);
		if (tempAsset != null)
		{
			// With an empty icon key, PackBottom keeps the template's own images.
			if (p_GetIconImgKey().compareTo(bb_empty.g_emptyString) != 0)
			{
				String packKey = p_GetIconImgKey();
				for (int i = 0, _end = tempAsset.m_graphicalElements.p_Count(); i < _end; i = i + 1)
				{
					tempAsset.p_SetElementImage(i, packKey);
				}
				
			}
			
		}
		
		p_GenerateStoreGadget_Flags(baseTemplateName, newItem, includeHide);
		
		return newItem;
	}
	
	/** Gets the number of cards in the pack. */
	public final int getCardCount()
	{
		// This needs loadExtra to have run first; before that, cardPackData is null.
		return cardPackData.p_GetCardCount();
	}
	
	public final c_CardPackData getCardPackData()
	{
		return cardPackData;
	}
	
	public final String getExternalUrl()
	{
		return externalUrl;
	}
	
	/** Label shown as the price of this product. */
	@Override
	public final String p_GetPriceString()
	{
		// The factory sets priceLabel, so the price passed to the constructor is never shown here.
		return priceLabel;
	}
	
	/** No payment needed: the purchase completes immediately. */
	@Override
	public final boolean p_InitiatePurchase()
	{
		// Bypass online payments etc. Deliver immediately
		p_CompletePurchase();
		
		return true;
	}
	
	/** Loads the card pack data for this product. */
	public final void loadExtra(c_TweakCategory twkCat)
	{
		// Card pack load
		cardPackData = new c_CardPackData().m_CardPackData_new();
		cardPackData.p_Load8(twkCat, p_GetUId());
	}
	
	public final void setExternalUrl(String s)
	{
		externalUrl = s;
	}
}
