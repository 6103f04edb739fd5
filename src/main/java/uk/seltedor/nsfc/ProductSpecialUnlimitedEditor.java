package uk.seltedor.nsfc;

/**
 * Unlocks the editor once and for good. Both completed() and the store gadget read
 * TPlayer.unlockedEditor, so setting it to 1 also removes this product from the store.
 */
class ProductSpecialUnlimitedEditor extends ProductSpecial
{
	public final ProductSpecialUnlimitedEditor newProductSpecialUnlimitedEditor(String attemptToPurchaseUid)
	{
		super.newProductSpecial(attemptToPurchaseUid);
		return this;
	}
	
	@Override
	public final void awardProduct()
	{
		// This is set before the screen callbacks below, so every open editor and the store
		// already see the editor as unlocked.
		TPlayer.unlockedEditor = 1;
		
		if (UiScreenBadgeEditor.getEditedBadge() == 1)
		{
			// Let the badge editor finish the purchase
			TScreenBadgeEditor.onPurchaseSuccess(false);
		}
		
		if (UiScreenKitEditor.getEditedKit() == 1)
		{
			// Let the kit editor finish the purchase
			TScreenKitEditor.onPurchaseSuccess(false, true);
		}
		
		if (UiScreenRename.getEditedName() == 1)
		{
			// Let the rename screen finish the purchase
			TScreenRename.onPurchaseSuccess(false);
		}
		
		if (bb_generated.tDynamicOverlayCurrentTopScreen.outputString().compareTo("store") == 0)
		{
			// The store should see the change
			TScreenStore.refresh();
		}
		
		// The base award runs last, after each open editor screen has been told.
		super.awardProduct();
	}
	
	@Override
	public final boolean completed()
	{
		return TPlayer.unlockedEditor == 1;
	}
	
	
	@Override
	public final GGadget generateStoreGadget(String baseTemplateName, int includeHide)
	{
		// Nothing to show once the editor is unlocked
		if (TPlayer.unlockedEditor != 0) { return null; }
		
		// Create the base structure
		// Custom template
		GGadget baseGadget = GTemplate.createDisposable2(baseTemplateName, "StoreItemRestore", 0, 0).cloneDisposable();
		
		// Apply the special product layout
		return super.generateStoreGadgetSpecial(baseTemplateName, baseGadget, includeHide);
	}
}
