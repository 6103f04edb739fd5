package uk.seltedor.nsfc;

/**
 * Soft product that gives bux for watching a rewarded ad. Its purchase limit resets once
 * matchCooldown matches have passed since the last reward.
 */
class ProductWatchAd extends c_ProductSoft
{
	int matchCooldown = 0;
	String priceLabel = bb_empty.g_emptyString;
	
	// Constructor
	public final ProductWatchAd newProductWatchAd(String uid)
	{
		super.m_ProductSoft_new(uid, 0.0F);
		
		return this;
	}
	
	/** Can this product currently be purchased? If yes, we allow the render of store icon etc. */
	@Override
	public final boolean p_AvailableToPurchase()
	{
		return true;
	}
	
	/** Shows the rewarded ad; the reward itself is given afterwards. */
	@Override
	public final void p_AwardProduct()
	{
		// Show ad
		c_SocialHub.m_Instance2().p_DisplayRewardedAd(c_SocialHub.m_REWARDED_AD_PRODUCT, p_GetUId());
	}
	
	/**
	 * Gives the bux. awardProduct only shows the ad, so a purchase never reaches this method
	 * directly.
	 */
	public final void awardProductDirect()
	{
		int buxGiven = p_GetAmount();
		bb_std_lang.print("ProductWatchAd: AwardProductDirect(" + String.valueOf(buxGiven) + ") ");
		bb_std_lang.print("... Before refresh values: " + SavedProductInfo.m_SaveToString());
		
		// Count this purchase
		SavedProductInfo.m_AddPurchaseCountIfNeeded(this);
		
		// Remember the match we were used at (for the cooldown)
		SavedProductInfo.m_SetSavedMatch(this, getCurMatch());
		bb_std_lang.print("...after refresh values: " + SavedProductInfo.m_SaveToString());
		
		if (bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString().compareTo("store") == 0)
		{
			// The store should see the change
			c_TScreen_Store.m_Refresh();
		}
		
		// The bank is updated after the count and match are recorded, and quickSave then keeps all
		// of them.
		bb_gamestate.g_player.p_UpdateBank(buxGiven, "iapPurchased", true, false);
		
		// Save now so the recorded match is kept
		bb_gamestate.g_player.p_QuickSave(false);
		
		c_GUIInterface.get().onUIMessage("BuxAwarded", bb_empty.g_emptyString);
		
		// Prepare the +( )bux float text
		bb_generated.g_tMoney_BuxIncrease.m_value = buxGiven;
		bb_generated.g_tMoney_BuxEmitterState.m_value = 1.0F;
		
		bb_std_lang.print("...AwardEnd: " + SavedProductInfo.m_SaveToString());
	}
	
	// ***********************************************************************
	// Public instance methods.
	// ***********************************************************************
	/** Completing the purchase shows the ad. */
	@Override
	public final boolean p_CompletePurchase()
	{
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
		bb_std_lang.print("GenerateStoreGadget Start...");
		
		// The saved count stays at the limit until the cooldown check below resets it.
		boolean reachedCount = SavedProductInfo.m_HasReachedPurchaseCount(this);
		
		// If the limit was reached, check whether enough matches have passed since then
		if (reachedCount)
		{
			bb_std_lang.print("... reached Purchase Count [" + String.valueOf(SavedProductInfo.m_GetPurchaseCount(p_GetUId())) + "/" + String.valueOf(p_GetPurchaseLimit()) + "]");
			
			// Has it reset match-wise?
			int curMatch = getCurMatch();
			int prevMatch = SavedProductInfo.m_GetSavedMatch(this);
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
				SavedProductInfo.m_SetPurchaseCountIfNeeded(this, 0);
			}

		}
		else
		{
			bb_std_lang.print("... has not reached purchase limit[" + String.valueOf(SavedProductInfo.m_GetPurchaseCount(p_GetUId())) + "/" + String.valueOf(p_GetPurchaseLimit()) + "]");
		}
		
		// Check for networking (online required)
		if (bb_gamestate.g_CheckIsOnline(false) == false)
		{
			bb_std_lang.print("... blocked. Not online");
			return null;
		}
		
		// No rewarded ad available. Don't display option to watch it
		if (c_SocialHub.m_Instance2().p_IsRewardedAdAvailable() == false)
		{
			bb_std_lang.print("... blocked. No rewarded ad avialable.");
			return null;
		}
		
		bb_std_lang.print("OK! Generating gadget.");
		
		// Create the base structure, custom template
		c_GGadget baseGadget = c_GTemplate.createDisposable2(baseTemplateName, "StoreBux", 0, 0).p_CloneDisposable();
		if (baseGadget == null) { return null; }
		
		// Store the UID
		((c_EX_VarString)baseGadget.p_Var("uid")).m_value = p_GetUId();
		baseGadget.p_Var("oneClickPurchase").p_Set18(p_GetOneClickPurchase());
		
		c_GGadget tempAsset = baseGadget.p_CreateDisposableSubGadget("Price", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(p_GetPriceString()); }
		
		tempAsset = baseGadget.p_CreateDisposableSubGadget("Title", 0, 0);
		// The title is a star followed by the bux amount as formatted by getStringCash.
		if (tempAsset != null) { tempAsset.p_SetTextAll("\u2605 " + bb_various.g_GetStringCash(p_GetAmount(), false, 0)); }
		
		tempAsset = baseGadget.p_CreateDisposableSubGadget("Description", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(p_GetDescription2()); }
		
		tempAsset = baseGadget.p_CreateDisposableSubGadget("LimitedCount", 0, 0);
		if (tempAsset != null) { tempAsset.p_SetTextAll(p_GetClaimedString()); }
		
		tempAsset = baseGadget.p_CreateDisposableSubGadget("BundleIcon", 0, 0);
		if (tempAsset != null)
		{
			// With an empty icon key, BundleIcon keeps the template's own images.
			if (p_GetIconImgKey().compareTo(bb_empty.g_emptyString) != 0)
			{
				String packKey = p_GetIconImgKey();
				for (int i = 0, _end = tempAsset.m_graphicalElements.p_Count(); i < _end; i = i + 1)
				{
					tempAsset.p_SetElementImage(i, packKey);
				}
				
			}
			
		}
		
		p_GenerateStoreGadget_Flags(baseTemplateName, baseGadget, includeHide);
		
		return baseGadget;
	}
	
	// Product - helpers
	public final int getCurMatch()
	{
		// Read current match count, convert to int
		return (int) c_TweakValueFloat.m_Get("GlobalAnalyticsData", "TotalMatchesInAllCareers").m_value;
	}
	
	/** Label shown on the price button. */
	@Override
	public final String p_GetPriceString()
	{
		// Comes from the _ButtonLabel tweak and is empty when that is unset.
		return priceLabel;
	}
	
	@Override
	public final boolean p_InitiatePurchase()
	{
		// There is no payment step: completePurchase shows the ad straight away.
		p_CompletePurchase();
		
		return true;
	}
	
	public final void setMatchCooldown(int n)
	{
		// Counted in matches, using the same TotalMatchesInAllCareers value that getCurMatch
		// reads.
		matchCooldown = n;
	}
}
