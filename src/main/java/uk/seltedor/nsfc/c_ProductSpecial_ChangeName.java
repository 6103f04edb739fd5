/*
 * A special product that signals the rename screen on purchase. It uses the same pending-save
 * start, effect and redeem sequence for its uid, and offers no store tile.
 */
package uk.seltedor.nsfc;

class c_ProductSpecial_ChangeName extends c_ProductSpecial{
	
	public final c_ProductSpecial_ChangeName m_ProductSpecial_ChangeName_new(String t_uid){
		super.m_ProductSpecial_new(t_uid);
		return this;
	}

	@Override
	public final void p_AwardProduct(){
		c_PendingPackSave.m_StartAwardCardPack(p_GetUId());
		p_AwardProductDirect();
	}
	
	@Override
	public final void p_AwardProductDirect(){
		// Runs the screen callback before the base quick-save, and redeems only after both.
		c_TScreen_Rename.m_OnPurchaseSuccess(true);
		super.p_AwardProduct();
		c_PendingPackSave.m_RedeemCardPack(p_GetUId());
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags){
		return null;
	}
}
