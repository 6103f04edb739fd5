package uk.seltedor.nsfc;

/**
 * Soft product that gives bux for watching a rewarded ad. Its purchase limit resets once
 * matchCooldown matches have passed since the last reward.
 */
class ProductWatchAd extends ProductSoft
{
	int matchCooldown = 0;
	String priceLabel = bb_empty.g_emptyString;
	
	// Constructor
	public final ProductWatchAd newProductWatchAd(String uid)
	{
		super.newProductSoft(uid, 0.0F);
		
		return this;
	}
	
	/** Can this product currently be purchased? If yes, we allow the render of store icon etc. */
	@Override
	public final boolean availableToPurchase()
	{
		return true;
	}
	
	/** Shows the rewarded ad; the reward itself is given afterwards. */
	@Override
	public final void awardProduct()
	{
		// Show ad
		SocialHub.instance2().displayRewardedAd(SocialHub.REWARDED_AD_PRODUCT, getUId());
	}
	
	/**
	 * Gives the bux. awardProduct only shows the ad, so a purchase never reaches this method
	 * directly.
	 */
	public final void awardProductDirect()
	{
		int buxGiven = getAmount();
		bb_std_lang.print("ProductWatchAd: AwardProductDirect(" + String.valueOf(buxGiven) + ") ");
		bb_std_lang.print("... Before refresh values: " + SavedProductInfo.saveToString());
		
		// Count this purchase
		SavedProductInfo.addPurchaseCountIfNeeded(this);
		
		// Remember the match we were used at (for the cooldown)
		SavedProductInfo.setSavedMatch(this, getCurMatch());
		bb_std_lang.print("...after refresh values: " + SavedProductInfo.saveToString());
		
		if (bb_generated.tDynamicOverlayCurrentTopScreen.outputString().compareTo("store") == 0)
		{
			// The store should see the change
			TScreenStore.refresh();
		}
		
		// The bank is updated after the count and match are recorded, and quickSave then keeps all
		// of them.
		GameState.player.updateBank(buxGiven, "iapPurchased", true, false);
		
		// Save now so the recorded match is kept
		GameState.player.quickSave(false);
		
		GUIInterface.get().onUIMessage("BuxAwarded", bb_empty.g_emptyString);
		
		// Prepare the +( )bux float text
		bb_generated.tMoneyBuxIncrease.value = buxGiven;
		bb_generated.tMoneyBuxEmitterState.value = 1.0F;
		
		bb_std_lang.print("...AwardEnd: " + SavedProductInfo.saveToString());
	}
	
	// ***********************************************************************
	// Public instance methods.
	// ***********************************************************************
	/** Completing the purchase shows the ad. */
	@Override
	public final boolean completePurchase()
	{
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
		bb_std_lang.print("GenerateStoreGadget Start...");
		
		// The saved count stays at the limit until the cooldown check below resets it.
		boolean reachedCount = SavedProductInfo.hasReachedPurchaseCount(this);
		
		// If the limit was reached, check whether enough matches have passed since then
		if (reachedCount)
		{
			bb_std_lang.print("... reached Purchase Count [" + String.valueOf(SavedProductInfo.getPurchaseCount(getUId())) + "/" + String.valueOf(getPurchaseLimit()) + "]");
			
			// Has it reset match-wise?
			int curMatch = getCurMatch();
			int prevMatch = SavedProductInfo.getSavedMatch(this);
			// Example: last reward at match 10 with matchCooldown 3 stays blocked at matches 10 to
			// 12 and resets at 13. With a cooldown of 0, a reached limit resets on the next store
			// build.
			if (curMatch - prevMatch < matchCooldown)
			{
				bb_std_lang.print("... still blocked. Unlocks at match (" + String.valueOf(prevMatch + matchCooldown) + ") and we're still @ match (" + String.valueOf(curMatch) + ")");
				return null;
			}
			else
			{
				bb_std_lang.print("... resetting purchase count! Resets at (" + String.valueOf(matchCooldown) + "matches): Last used at match " + String.valueOf(prevMatch) + " now @ match " + String.valueOf(curMatch));
				// Only the count is reset here. The saved match changes on the next
				// awardProductDirect.
				SavedProductInfo.setPurchaseCountIfNeeded(this, 0);
			}

		}
		else
		{
			bb_std_lang.print("... has not reached purchase limit[" + String.valueOf(SavedProductInfo.getPurchaseCount(getUId())) + "/" + String.valueOf(getPurchaseLimit()) + "]");
		}
		
		// Check for networking (online required)
		if (GameState.checkIsOnline(false) == false)
		{
			bb_std_lang.print("... blocked. Not online");
			return null;
		}
		
		// No rewarded ad available. Don't display option to watch it
		if (SocialHub.instance2().isRewardedAdAvailable() == false)
		{
			bb_std_lang.print("... blocked. No rewarded ad avialable.");
			return null;
		}
		
		bb_std_lang.print("OK! Generating gadget.");
		
		// Create the base structure, custom template
		GGadget baseGadget = GTemplate.createDisposable2(baseTemplateName, "StoreBux", 0, 0).cloneDisposable();
		if (baseGadget == null) { return null; }
		
		// Store the UID
		((EXVarString)baseGadget.var("uid")).value = getUId();
		baseGadget.var("oneClickPurchase").set18(getOneClickPurchase());
		
		GGadget tempAsset = baseGadget.createDisposableSubGadget("Price", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(getPriceString()); }
		
		tempAsset = baseGadget.createDisposableSubGadget("Title", 0, 0);
		// The title is a star followed by the bux amount as formatted by getStringCash.
		if (tempAsset != null) { tempAsset.setTextAll("\u2605 " + bb_various.getStringCash(getAmount(), false, 0)); }
		
		tempAsset = baseGadget.createDisposableSubGadget("Description", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(getDescription2()); }
		
		tempAsset = baseGadget.createDisposableSubGadget("LimitedCount", 0, 0);
		if (tempAsset != null) { tempAsset.setTextAll(getClaimedString()); }
		
		tempAsset = baseGadget.createDisposableSubGadget("BundleIcon", 0, 0);
		if (tempAsset != null)
		{
			// With an empty icon key, BundleIcon keeps the template's own images.
			if (getIconImgKey().compareTo(bb_empty.g_emptyString) != 0)
			{
				String packKey = getIconImgKey();
				for (int i = 0, _end = tempAsset.graphicalElements.count(); i < _end; i = i + 1)
				{
					tempAsset.setElementImage(i, packKey);
				}
				
			}
			
		}
		
		generateStoreGadgetFlags(baseTemplateName, baseGadget, includeHide);
		
		return baseGadget;
	}
	
	// Product - helpers
	public final int getCurMatch()
	{
		// Read current match count, convert to int
		return (int) TweakValueFloat.get("GlobalAnalyticsData", "TotalMatchesInAllCareers").value;
	}
	
	/** Label shown on the price button. */
	@Override
	public final String getPriceString()
	{
		// Comes from the _ButtonLabel tweak and is empty when that is unset.
		return priceLabel;
	}
	
	@Override
	public final boolean initiatePurchase()
	{
		// There is no payment step: completePurchase shows the ad straight away.
		completePurchase();
		
		return true;
	}
	
	public final void setMatchCooldown(int n)
	{
		// Counted in matches, using the same TotalMatchesInAllCareers value that getCurMatch
		// reads.
		matchCooldown = n;
	}
}
