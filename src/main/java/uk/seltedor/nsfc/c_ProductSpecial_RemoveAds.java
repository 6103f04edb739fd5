/*
 * A special product that turns ads off. The award sets a static flag, refreshes the store if it is
 * on top, and then quick-saves. completed() and the store tile both read that flag.
 */
package uk.seltedor.nsfc;

class c_ProductSpecial_RemoveAds extends c_ProductSpecial{
	
	public final c_ProductSpecial_RemoveAds m_ProductSpecial_RemoveAds_new(String t_uid){
		super.m_ProductSpecial_new(t_uid);
		return this;
	}

	@Override
	public final void p_AwardProduct(){
		// The flag is static, so it is shared across all player instances.
		c_TPlayer.m_removedAds=1;
		// Refreshes only when the top screen is "store", so that this product's tile disappears
		// right away.
		if(bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString().compareTo("store")==0){
			c_TScreen_Store.m_Refresh();
		}
		super.p_AwardProduct();
	}
	
	@Override
	public final boolean completed(){
		return c_TPlayer.m_removedAds==1;
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags){
		// Any non-zero flag hides the tile, while completed() checks for exactly 1.
		if(c_TPlayer.m_removedAds!=0){
			return null;
		}
		c_GGadget t_gadg=c_GTemplate.createDisposable2(t_shell,"StoreItemRestore",0,0).p_CloneDisposable();
		t_gadg=super.p_GenerateStoreGadgetSpecial(t_shell,t_gadg,t_flags);
		return t_gadg;
	}
}
