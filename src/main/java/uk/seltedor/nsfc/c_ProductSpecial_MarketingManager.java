/*
 * Grants a timed bonus. The award writes the bonus and the match duration onto the player, then
 * either notifies an active finances screen or shows an assistant message and leaves the store.
 * "$num" in the subtitle takes the bonus, and "$num" in the description takes the duration. No
 * tile is shown while a duration remains.
 */
package uk.seltedor.nsfc;

class c_ProductSpecial_MarketingManager extends c_ProductSpecial{
	
	public final c_ProductSpecial_MarketingManager m_ProductSpecial_MarketingManager_new(String t_uid){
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
		// Overwrites the player values rather than adding to them.
		bb_gamestate.g_player.m_marketingManagerDuration=p_GetMatchesDuration();
		bb_gamestate.g_player.m_marketingManagerBonus=p_GetBonus();
		if(c_TScreen_Finances.m_active){
			c_TScreen_Finances.m_OnBoughtMarketingManager();
		}else{
			// When the finances screen is not active, the player gets an instant message instead,
			// and the store is backed out of.
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_BENEFITS",null,bb_empty.g_emptyString,1,null,0);
			c_TScreen_Store.m_OnButtonBack(1);
		}
		bb_lang.g_DebugPrint("Awarding MarketingManager "+String.valueOf(bb_gamestate.g_player.m_marketingManagerBonus)+"% bonus for the next "+String.valueOf(bb_gamestate.g_player.m_marketingManagerDuration)+" matches");
		super.p_AwardProduct();
		c_PendingPackSave.m_RedeemCardPack(p_GetUId());
	}
	
	@Override
	public final String p_ConstructSubTitleString(String t_key){
		String t_res=bb_class_locale.g_GetLocaleText(t_key);
		// With m_bonus set to 20, "$num" becomes "20".
		t_res=bb_std_lang.replace(t_res,"$num",c_TextLTR.m_LTR2(m_bonus));
		return t_res;
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags){
		// The offer is hidden while any marketing duration remains.
		if(bb_gamestate.g_player.m_marketingManagerDuration>0){
			return null;
		}
		c_GGadget t_gadg=c_GTemplate.createDisposable2(t_shell,"StoreBux",0,0).p_CloneDisposable();
		t_gadg=super.p_GenerateStoreGadgetSpecial(t_shell,t_gadg,t_flags);
		return t_gadg;
	}
	
	@Override
	public final String p_GetDescription2(){
		String t_ret=super.p_GetDescription2();
		// Here "$num" takes the match duration rather than the bonus used by the subtitle.
		t_ret=bb_std_lang.replace(t_ret,"$num",c_TextLTR.m_LTR2(p_GetMatchesDuration()));
		return t_ret;
	}
}
