package uk.seltedor.nsfc;

/**
 * Unlocks the editor once and for good. Both completed() and the store gadget read
 * TPlayer.unlockedEditor, so setting it to 1 also removes this product from the store.
 */
class ProductSpecialUnlimitedEditor extends c_ProductSpecial
{
	public final ProductSpecialUnlimitedEditor m_ProductSpecial_UnlimitedEditor_new(String attemptToPurchaseUid)
	{
		super.m_ProductSpecial_new(attemptToPurchaseUid);
		return this;
	}
	
	@Override
	public final void p_AwardProduct()
	{
		// This is set before the screen callbacks below, so every open editor and the store
		// already see the editor as unlocked.
		c_TPlayer.m_unlockedEditor = 1;
		
		if (c_UIScreen_BadgeEditor.m_GetEditedBadge() == 1)
		{
			// Let the badge editor finish the purchase
			c_TScreen_BadgeEditor.m_OnPurchaseSuccess(false);
		}
		
		if (c_UIScreen_KitEditor.m_GetEditedKit() == 1)
		{
			// Let the kit editor finish the purchase
			KitEditorScreen.onPurchaseSuccess(false, true);
		}
		
		if (c_UIScreen_Rename.m_GetEditedName() == 1)
		{
			// Let the rename screen finish the purchase
			c_TScreen_Rename.m_OnPurchaseSuccess(false);
		}
		
		if (bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString().compareTo("store") == 0)
		{
			// The store should see the change
			c_TScreen_Store.m_Refresh();
		}
		
		// The base award runs last, after each open editor screen has been told.
		super.p_AwardProduct();
	}
	
	@Override
	public final boolean completed()
	{
		return c_TPlayer.m_unlockedEditor == 1;
	}
	
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String baseTemplateName, int includeHide)
	{
		// Nothing to show once the editor is unlocked
		if (c_TPlayer.m_unlockedEditor != 0) { return null; }
		
		// Create the base structure
		// Custom template
		c_GGadget baseGadget = c_GTemplate.createDisposable2(baseTemplateName, "StoreItemRestore", 0, 0).p_CloneDisposable();
		
		// Apply the special product layout
		return super.p_GenerateStoreGadgetSpecial(baseTemplateName, baseGadget, includeHide);
	}
}
