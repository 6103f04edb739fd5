/*
 * A special product that signals the kit editor on purchase. Its effect is bracketed by a pending
 * pack save start and redeem for its uid, and it offers no store tile.
 */
package uk.seltedor.nsfc;

class c_ProductSpecial_ChangeKit extends c_ProductSpecial{
	
	public final c_ProductSpecial_ChangeKit m_ProductSpecial_ChangeKit_new(String t_uid){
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
		// Passes true for the home kit only when the saved editing flag reads exactly 1.0.
		KitEditorScreen.onPurchaseSuccess(bb_generated.g_tKitEditorSaved_EditingHomeKit.p_Output()==1.0f,true);
		super.p_AwardProduct();
		c_PendingPackSave.m_RedeemCardPack(p_GetUId());
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags){
		return null;
	}
}
