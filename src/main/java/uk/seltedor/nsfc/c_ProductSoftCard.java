/*
 * A card sold for in-game cash. p_LoadExtra chooses the card data type from the "_Type" tweak and
 * loads it, p_AwardProduct dispatches on that data's runtime type, and the store gadget disappears
 * once the purchase count is reached.
 */
package uk.seltedor.nsfc;

class c_ProductSoftCard extends c_ProductSoft
{
	c_ICardData m_cd=null;
	
	public c_ProductSoftCard()
	{
	}
	
	public final c_ProductSoftCard m_ProductSoftCard_new(String t_uid,float t_price)
	{
		super.m_ProductSoft_new(t_uid,t_price);
		return this;
	}
	
	public final c_ICardData p_GetCardData()
	{
		return m_cd;
	}
	
	@Override
	public final void p_DebugPrintProduct()
	{
		super.p_DebugPrintProduct();
	}
	
	@Override
	public final void p_AwardProduct()
	{
		// Checked in this order: boost, player, staff boost, coaching. Analytics are sent for the
		// three kinds other than player cards.
		if(bb_std_lang.as(c_BoostCardData.class,m_cd)!=null){
			new c_AwardBoostCard().m_AwardBoostCard_new(bb_std_lang.as(c_BoostCardData.class,m_cd)).p_Award2(true);
			AnalyticsHelper.getInstance().sendCardsReceivedShop(1);
		}else{
			if(bb_std_lang.as(c_PlayerCardData.class,m_cd)!=null){
				new c_AwardPlayerCard().m_AwardPlayerCard_new(bb_std_lang.as(c_PlayerCardData.class,m_cd)).p_Award2(true);
			}else{
				if(bb_std_lang.as(c_StaffBoostCardData.class,m_cd)!=null){
					new c_AwardStaffBoostCard().m_AwardStaffBoostCard_new(bb_std_lang.as(c_StaffBoostCardData.class,m_cd)).p_Award2(true);
					AnalyticsHelper.getInstance().sendCardsReceivedShop(1);
				}else{
					if(bb_std_lang.as(c_CoachingCardData.class,m_cd)!=null){
						new c_AwardCoachingCard().m_AwardCoachingCard_new(bb_std_lang.as(c_CoachingCardData.class,m_cd)).p_Award2(true);
						AnalyticsHelper.getInstance().sendCardsReceivedShop(1);
					}
				}
			}
		}
		// Sent after any branch, including when m_cd matches none of the four types.
		c_GUIInterface.get().onUIMessage("SoftCardAwarded","");
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell,int t_flags)
	{
		if(SavedProductInfo.m_HasReachedPurchaseCount(this)){
			return null;
		}
		// Gadget name is "M_StoreCard:(" plus the uid plus ")", e.g. "M_StoreCard:(card1)".
		c_GGadget result=c_GGadget.m_ManufactureDisposable2("M_StoreCard:("+p_GetUId()+")",p_GetUId());
		p_GenerateStoreGadget_Flags(t_shell,result,t_flags);
		return result;
	}
	
	public final void p_LoadExtra(c_TweakCategory t_twkCat)
	{
		String cardType_s=c_ProductHelper.m_GetTweakString(t_twkCat,p_GetUId()+"_Type","");
		if(cardType_s.compareTo("Player")==0){
			m_cd=new c_PlayerCardData().m_PlayerCardData_new(-1,-1,-1);
		}else{
			if(cardType_s.compareTo("Staff")==0){
				m_cd=new c_StaffBoostCardData().m_StaffBoostCardData_new(-1,0,-1);
			}else{
				if(cardType_s.compareTo("Coaching")==0){
					m_cd=new c_CoachingCardData().m_CoachingCardData_new(-1,0.0f,0,-1,-1,-1);
				}else{
					// Any other value, including the empty default for a missing tweak, falls back
					// to boost card data, so m_cd is never null on the next line.
					m_cd=new c_BoostCardData().m_BoostCardData_new("",0.0f,0);
				}
			}
		}
		m_cd.p_Load8(t_twkCat,p_GetUId());
	}
}
