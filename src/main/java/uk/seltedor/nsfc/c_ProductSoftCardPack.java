/*
 * A store product bought with soft currency that grants a card pack. The factory constructs it,
 * then p_LoadExtra reads the pack contents under the product uid into m_cpd. p_GenerateStoreGadget
 * clones the "StorePlayerPack" template and fills its price, text, contents and pack art.
 * p_AwardProduct passes the same pack data to the player and tells the UI. m_cpd stays null until
 * p_LoadExtra runs, so p_GetCardCount and p_AwardProduct depend on that call happening first.
 */
package uk.seltedor.nsfc;

class c_ProductSoftCardPack extends c_ProductSoft{
	/**
	 * Holds the pack contents. It is null until p_LoadExtra runs, and p_GetCardCount dereferences
	 * it without a check.
	 */
	c_CardPackData m_cpd=null;
	
	public final c_ProductSoftCardPack m_ProductSoftCardPack_new(String t_uid,float t_price){
		super.m_ProductSoft_new(t_uid,t_price);
		return this;
	}

	@Override
	public final void p_AwardProduct(){
		// Sends the loaded pack data together with the uid, so the player side receives exactly
		// the contents that were loaded for this product.
		bb_gamestate.g_player.p_EndAwardCardPack(p_GetUId(),m_cpd);
		c_GUIInterface.get().onUIMessage("SoftCardPackAwarded",bb_empty.g_emptyString);
	}
	
	@Override
	public final void p_DebugPrintProduct(){
		super.p_DebugPrintProduct();
	}
	
	@Override
	public final void p_DisplayInfo(){
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags){
		// When the saved-info purchase check passes, no tile is built and the caller gets null.
		if(SavedProductInfo.m_HasReachedPurchaseCount(this)){
			return null;
		}
		c_GGadget t_gadg=c_GTemplate.createDisposable2(t_shell,"StorePlayerPack",0,0).p_CloneDisposable();
		if(t_gadg==null){
			return null;
		}
		((c_EX_VarString)t_gadg.p_Var("uid")).m_value=p_GetUId();
		t_gadg.p_Var("oneClickPurchase").p_Set18(p_GetOneClickPurchase());
		c_GGadget t_subgadg=t_gadg.p_CreateDisposableSubGadget("Price",0,0);
		if(t_subgadg!=null){
			t_subgadg.p_SetTextAll(p_GetPriceString());
		}
		t_subgadg=t_gadg.p_CreateDisposableSubGadget("Title",0,0);
		if(t_subgadg!=null){
			t_subgadg.p_SetTextAll(p_GetTitle2());
		}
		t_subgadg=t_gadg.p_CreateDisposableSubGadget("Description",0,0);
		if(t_subgadg!=null){
			t_subgadg.p_SetTextAll(p_GetDescription2());
		}
		t_subgadg=t_gadg.p_CreateDisposableSubGadget("LimitedCount",0,0);
		if(t_subgadg!=null){
			t_subgadg.p_SetTextAll(p_GetClaimedString());
		}
		int t_amount=p_GetAmount();
		t_subgadg=t_gadg.p_CreateDisposableSubGadget("Contents",0,0);
		if(t_subgadg!=null){
			// The count text is localised for the amount and then has "$num" replaced. For
			// example, an amount of 5 yields the LOOT_FRONTPAGE text with "$num" set to 5.
			t_subgadg.p_SetTextAll(bb_std_lang.replace(c_InfoGenerator.m_LTextNumb("LOOT_FRONTPAGE",t_amount),"$num",c_TextLTR.m_LTR2(t_amount)));
		}
		t_subgadg=t_gadg.p_CreateDisposableSubGadget("PackBottom",0,0);
		// Re-skins only when an icon key is set. Every graphical element of PackBottom gets the
		// same image.
		if(t_subgadg!=null && p_GetIconImgKey().compareTo(bb_empty.g_emptyString)!=0){
			String t_assetKey=p_GetIconImgKey();
			int t_count=t_subgadg.m_graphicalElements.p_Count();
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				t_subgadg.p_SetElementImage(t_i,t_assetKey);
			}
		}
		// Flags are applied last, once every sub-gadget has been filled.
		p_GenerateStoreGadget_Flags(t_shell,t_gadg,t_flags);
		return t_gadg;
	}
	
	public final int p_GetCardCount(){
		return m_cpd.p_GetCardCount();
	}
	
	public final c_CardPackData p_GetCardPackData(){
		return m_cpd;
	}
	
	@Override
	public final String p_GetPriceString(){
		// A price of 0 shows the localised "shop_Free" label instead of a cash string.
		if(p_GetPrice2()==0){
			return bb_class_locale.g_LText("shop_Free",false,bb_class_locale.g_LLCODE_NONE);
		}
		return bb_various.g_GetStringCash(p_GetPrice2(),true,0);
	}
	
	public final void p_LoadExtra(c_TweakCategory t_twkCat){
		// Creates a fresh CardPackData on each call, replacing any earlier one. The factory then
		// checks m_valid on the result.
		m_cpd=new c_CardPackData().m_CardPackData_new();
		m_cpd.p_Load8(t_twkCat,p_GetUId());
	}
}
