/*
 * Special products bought with hard currency. m_Create maps eight known uids to subclasses and
 * returns the plain class for any other uid. Each product holds a bonus, a match duration and a
 * subtitle. The subtitle key is kept so the text can be rebuilt when the language changes. The
 * base store gadget is null, and subclasses pass their own template to
 * p_GenerateStoreGadgetSpecial to fill it. p_AwardProduct quick-saves and tells the UI, and
 * subclasses call it after applying their own effect.
 */
package uk.seltedor.nsfc;

class c_ProductSpecial extends ProductHard{
	int m_bonus=0;
	int m_matchesDuration=0;
	/**
	 * The locale key for the subtitle. m_subTitle holds the text built from it.
	 */
	String m_subTitleKey=bb_empty.g_emptyString;
	String m_subTitle=bb_empty.g_emptyString;
	
	public static c_ProductSpecial m_Create(String t_puid){
		// The comparisons are exact and case-sensitive. Any uid not matched falls through to the
		// plain class.
		if(t_puid.compareTo("MarketingManager")==0){
			return new c_ProductSpecial_MarketingManager().m_ProductSpecial_MarketingManager_new(t_puid);
		}
		if(t_puid.compareTo("Retries")==0){
			return new c_ProductSpecial_RetriesPerMatch().m_ProductSpecial_RetriesPerMatch_new(t_puid);
		}
		if(t_puid.compareTo("RetriesManyInMatch")==0){
			return new c_ProductSpecial_RetriesManyInMatch().m_ProductSpecial_RetriesManyInMatch_new(t_puid);
		}
		if(t_puid.compareTo("RemoveAds")==0){
			return new c_ProductSpecial_RemoveAds().m_ProductSpecial_RemoveAds_new(t_puid);
		}
		if(t_puid.compareTo("ChangeKit")==0){
			return new c_ProductSpecial_ChangeKit().m_ProductSpecial_ChangeKit_new(t_puid);
		}
		if(t_puid.compareTo("ChangeBadge")==0){
			return new c_ProductSpecial_ChangeBadge().m_ProductSpecial_ChangeBadge_new(t_puid);
		}
		if(t_puid.compareTo("ChangeName")==0){
			return new c_ProductSpecial_ChangeName().m_ProductSpecial_ChangeName_new(t_puid);
		}
		if(t_puid.compareTo("UnlimitedEditor")==0){
			return new ProductSpecialUnlimitedEditor().m_ProductSpecial_UnlimitedEditor_new(t_puid);
		}
		return new c_ProductSpecial().m_ProductSpecial_new(t_puid);
	}
	
	public final c_ProductSpecial m_ProductSpecial_new(String t_prodUId){
		super.m_ProductHard_new(t_prodUId);
		return this;
	}

	@Override
	public final boolean p_AvailableToPurchase(){
		// Besides the base rule, the product also needs an amount above 0 to be purchasable.
		return super.p_AvailableToPurchase() && p_GetAmount()>0;
	}
	
	@Override
	public void p_AwardProduct(){
		bb_gamestate.g_player.p_QuickSave(false);
		c_GUIInterface.get().onUIMessage("SpecialAwarded",bb_empty.g_emptyString);
	}
	
	/**
	 * Does nothing here. Subclasses that override it apply their effect in this method and end by
	 * calling p_AwardProduct.
	 */
	public void p_AwardProductDirect(){
	}
	
	@Override
	public final String p_ConstructDescriptionString(String t_key){
		return bb_class_locale.g_GetLocaleText(t_key);
	}
	
	public String p_ConstructSubTitleString(String t_key){
		return bb_class_locale.g_GetLocaleText(t_key);
	}
	
	@Override
	public final String p_ConstructTitleString(String t_key){
		return bb_class_locale.g_GetLocaleText(t_key);
	}
	
	@Override
	public final void p_DebugPrintProduct(){
		super.p_DebugPrintProduct();
		bb_lang.g_DebugPrint(" - Amount: "+String.valueOf(p_GetAmount()));
	}
	
	@Override
	public c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags){
		// The base class shows no store tile.
		return null;
	}
	
	public final c_GGadget p_GenerateStoreGadgetSpecial(String t_shell,c_GGadget t_gadgIn,int t_flags){
		// Returns null without touching t_gadgIn, so callers receive null rather than their
		// template.
		if(SavedProductInfo.m_HasReachedPurchaseCount(this)){
			return null;
		}
		c_EX_VarString t_s=bb_std_lang.as(c_EX_VarString.class,t_gadgIn.p_Var("uid"));
		t_s.m_value=p_GetUId();
		t_gadgIn.p_Var("oneClickPurchase").p_Set18(p_GetOneClickPurchase());
		c_GGadget t_subgadg=t_gadgIn.p_CreateDisposableSubGadget("Price",0,0);
		if(t_subgadg!=null){
			t_subgadg.p_SetTextAll(p_GetPriceString());
		}
		t_subgadg=t_gadgIn.p_CreateDisposableSubGadget("Title",0,0);
		if(t_subgadg!=null){
			// The "Title" slot shows the subtitle, not the product title.
			t_subgadg.p_SetTextAll(p_GetSubTitle());
		}
		t_subgadg=t_gadgIn.p_CreateDisposableSubGadget("Description",0,0);
		if(t_subgadg!=null){
			t_subgadg.p_SetTextAll(p_GetDescription2());
		}
		t_subgadg=t_gadgIn.p_CreateDisposableSubGadget("LimitedCount",0,0);
		if(t_subgadg!=null){
			t_subgadg.p_SetTextAll(p_GetClaimedString());
		}
		// Every element of BundleIcon receives the icon image, and only when an icon key is set.
		t_subgadg=t_gadgIn.p_CreateDisposableSubGadget("BundleIcon",0,0);
		if(t_subgadg!=null && p_GetIconImgKey().compareTo(bb_empty.g_emptyString)!=0){
			String t_assetKey=p_GetIconImgKey();
			int t_count=t_subgadg.m_graphicalElements.p_Count();
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				t_subgadg.p_SetElementImage(t_i,t_assetKey);
			}
		}
		p_GenerateStoreGadget_Flags(t_shell,t_gadgIn,t_flags);
		return t_gadgIn;
	}
	
	public final int p_GetBonus(){
		return m_bonus;
	}
	
	public final int p_GetMatchesDuration(){
		return m_matchesDuration;
	}
	
	public final String p_GetSubTitle(){
		return m_subTitle;
	}
	
	public final void p_ReconstructSubTitle(){
		// Subclasses override the construct method to substitute "$num" into the text.
		m_subTitle=p_ConstructSubTitleString(m_subTitleKey);
	}
	
	@Override
	public final void p_RefreshLanguage(){
		super.p_RefreshLanguage();
		// Rebuilds the subtitle after the base refresh, from the stored key.
		p_ReconstructSubTitle();
	}
	
	public final void p_SetBonus(int t_val){
		m_bonus=t_val;
	}
	
	public final void p_SetMatchesDuration(int t_val){
		m_matchesDuration=t_val;
	}
	
	public final void p_SetSubTitle(String t_val){
		// Keeps the key so that p_RefreshLanguage can rebuild the text in a new language.
		m_subTitleKey=t_val;
		p_ReconstructSubTitle();
	}
}
