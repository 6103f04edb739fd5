/*
 * A special product that adds "many in match" retries to the player. Its effect is bracketed by a
 * pending pack save for its uid. The subtitle shows the amount, and the store tile is hidden while
 * per-match retries are held.
 */
package uk.seltedor.nsfc;

class c_ProductSpecial_RetriesManyInMatch extends c_ProductSpecial{
	
	public final c_ProductSpecial_RetriesManyInMatch m_ProductSpecial_RetriesManyInMatch_new(String t_uid){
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
		// Adds rather than sets, so repeated purchases accumulate. For example, 2 held plus an
		// amount of 3 gives 5.
		bb_gamestate.g_player.m_slot1RetryManyInMatch+=p_GetAmount();
		super.p_AwardProduct();
		c_PendingPackSave.m_RedeemCardPack(p_GetUId());
	}
	
	@Override
	public final String p_ConstructSubTitleString(String t_key){
		String t_res=bb_class_locale.g_GetLocaleText(t_key);
		// "$num" takes the product amount, not the bonus.
		t_res=bb_std_lang.replace(t_res,"$num",c_TextLTR.m_LTR2(p_GetAmount()));
		return t_res;
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags){
		// Checks the per-match counter, not this product's own counter. That makes this offer
		// unavailable while the other retry product is held.
		if(bb_gamestate.g_player.m_slot1RetryPerMatch>0){
			return null;
		}
		c_GGadget t_gadg=c_GTemplate.createDisposable2(t_shell,"StoreBux",0,0).p_CloneDisposable();
		t_gadg=super.p_GenerateStoreGadgetSpecial(t_shell,t_gadg,t_flags);
		return t_gadg;
	}
}
