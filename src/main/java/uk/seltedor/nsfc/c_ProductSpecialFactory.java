/*
 * Builds special products. m_Create picks the subclass by uid, then setup, SKU, amount and
 * consumable are applied. Bonus, duration and subtitle are read from tweak keys, with defaults of
 * 0 and the empty string.
 */
package uk.seltedor.nsfc;

class c_ProductSpecialFactory extends ProductHardFactory implements c_IProductFactory{
	
	public final c_ProductSpecialFactory m_ProductSpecialFactory_new(){
		super.initProductHardFactory();
		return this;
	}

	@Override
	public final c_Product p_CreateProduct(c_TweakCategory t_twkCat,String t_prodUId){
		c_ProductSpecial t_p=c_ProductSpecial.m_Create(t_prodUId);
		p_SetUp8(t_twkCat,t_prodUId,t_p);
		setSku(t_twkCat,t_p);
		p_SetAmount2(t_twkCat,t_p);
		setConsumable(t_twkCat,t_p);
		t_p.p_SetBonus(p_GetIntValue(t_twkCat,t_prodUId,"_Bonus",0));
		t_p.p_SetMatchesDuration(p_GetIntValue(t_twkCat,t_prodUId,"_Duration",0));
		// Stays after p_SetBonus, because the MarketingManager subtitle substitutes m_bonus when
		// it is built here.
		t_p.p_SetSubTitle(getStringValue(t_twkCat,t_prodUId,"_SubTitle",bb_empty.g_emptyString));
		return t_p;
	}
	
	@Override
	public final void p_SetUp8(c_TweakCategory t_twkCat,String t_prodUId,c_Product t_p){
		t_p.p_SetUId(t_prodUId);
		// Title and description are keys formed from the uid. For example, "Retries" gives
		// "Retries_Title" and "Retries_Descr".
		t_p.p_SetTitle(t_prodUId+"_Title");
		t_p.p_SetDescription(t_prodUId+"_Descr");
		t_p.p_SetDuration(0);
		t_p.p_SetIconImgKey(getStringValue(t_twkCat,t_prodUId,"_Image",bb_empty.g_emptyString));
		p_SetOneClickPurchase2(t_twkCat,t_p);
		p_SetPercentageOff2(t_twkCat,t_p);
	}
}
