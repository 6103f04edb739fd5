package uk.seltedor.nsfc;

/**
 * Soft product that awards a card pack and opens an external link. It takes no payment, and it is
 * listed only while online and under its purchase limit.
 */
class ProductUrlCardPack extends ProductSoft
{
	CardPackData cardPackData = null;
	String externalUrl = bb_empty.g_emptyString;
	String priceLabel = bb_empty.g_emptyString;
	
	// Constructor
	public final ProductUrlCardPack newProductUrlCardPack(String u, float pr)
	{
		super.newProductSoft(u, pr);
		
		return this;
	}
	
	/** Can this product currently be purchased? If yes, we allow the render of store icon etc. */
	@Override
	public final boolean availableToPurchase()
	{
		return true;
	}
	
	/** Awards the card pack and opens the external URL in the browser. */
	@Override
	public final void awardProduct()
	{
		// startAwardCardPack and endAwardCardPack wrap the browser launch. Keep them paired with
		// the same UID and cardPackData.
		GameState.player.startAwardCardPack(getUId(), cardPackData);
		bb_various.nsLaunchBrowser(getExternalUrl());
		GameState.player.endAwardCardPack(getUId(), cardPackData);
		GUIInterface.get().onUIMessage("SoftCardPackAwarded", bb_empty.g_emptyString);
	}
	
	// ***********************************************************************
	// Public instance methods.
	// ***********************************************************************
	/** Counts the purchase and awards the product. */
	@Override
	public final boolean completePurchase()
	{
		// The count is recorded before the award. Once hasReachedPurchaseCount is true,
		// generateStoreGadget returns null.
		SavedProductInfo.addPurchaseCountIfNeeded(this);
		awardProduct();
		
		return true;
	}
	
	@Override
	public final void debugPrintProduct()
	{
		super.debugPrintProduct();
	}
	
	/** Result of selecting a product on the Store Screen. Nothing to display for this product. */
	@Override
	public final void displayInfo()
	{
	}
	
	@Override
	public final GGadget generateStoreGadget(String baseTemplateName, int includeHide)
	{
		// Returning null leaves this product out of the store.
		if (SavedProductInfo.hasReachedPurchaseCount(this)) { return null; }
		
		// Check for networking (online required)
		if (GameState.checkIsOnline(false) == false) { return null; }
		
		GGadget newItem = GTemplate.createDisposable2(baseTemplateName, "StorePlayerPack", 0, 0).cloneDisposable();
		if (newItem == null) { return null; }
		
		// Store the UID
		((EXVarString)newItem.var("uid")).value = getUId();
		newItem.var("oneClickPurchase").set18(getOneClickPurchase());
		
		GGadget tempAsset = newItem.createDisposableSubGadget("Price", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(getPriceString()); }
		
		tempAsset = newItem.createDisposableSubGadget("Title", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(getTitle2()); }
		
		tempAsset = newItem.createDisposableSubGadget("Description", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(getDescription2()); }
		
		tempAsset = newItem.createDisposableSubGadget("LimitedCount", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(getClaimedString()); }
		
		// The factory's setAmount2 sets the amount to the pack's card count. For example, with 5
		// cards, "$num" in the LOOT_FRONTPAGE text becomes the ltr2 form of 5.
		int numCards = getAmount();
		
		tempAsset = newItem.createDisposableSubGadget("Contents", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(bb_std_lang.replace(InfoGenerator.lTextNumb("LOOT_FRONTPAGE", numCards), "$num", TextLtr.ltr2(numCards))); }
		
		tempAsset = newItem.createDisposableSubGadget("PackBottom", 0, 0);
		if (tempAsset != null)
		{
			// With an empty icon key, PackBottom keeps the template's own images.
			if (getIconImgKey().compareTo(bb_empty.g_emptyString) != 0)
			{
				String packKey = getIconImgKey();
				for (int i = 0, _end = tempAsset.graphicalElements.count(); i < _end; i = i + 1)
				{
					tempAsset.setElementImage(i, packKey);
				}
				
			}
			
		}
		
		generateStoreGadgetFlags(baseTemplateName, newItem, includeHide);
		
		return newItem;
	}
	
	/** Gets the number of cards in the pack. */
	public final int getCardCount()
	{
		// This needs loadExtra to have run first; before that, cardPackData is null.
		return cardPackData.getCardCount();
	}
	
	public final CardPackData getCardPackData()
	{
		return cardPackData;
	}
	
	public final String getExternalUrl()
	{
		return externalUrl;
	}
	
	/** Label shown as the price of this product. */
	@Override
	public final String getPriceString()
	{
		// The factory sets priceLabel, so the price passed to the constructor is never shown here.
		return priceLabel;
	}
	
	/** No payment needed: the purchase completes immediately. */
	@Override
	public final boolean initiatePurchase()
	{
		// Bypass online payments etc. Deliver immediately
		completePurchase();
		
		return true;
	}
	
	/** Loads the card pack data for this product. */
	public final void loadExtra(TweakCategory twkCat)
	{
		// Card pack load
		cardPackData = new CardPackData().newCardPackData();
		cardPackData.load8(twkCat, getUId());
	}
	
	public final void setExternalUrl(String s)
	{
		externalUrl = s;
	}
}
