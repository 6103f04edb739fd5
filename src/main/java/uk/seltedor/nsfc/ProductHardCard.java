/*
 * A store product that awards one card. loadExtra builds its card data from tweaks. Awarding tries
 * that data against four card types in turn. The store gadget is hidden once the purchase limit is
 * reached.
 */
package uk.seltedor.nsfc;

class ProductHardCard extends ProductHard
{
	c_ICardData cd;
	
	ProductHardCard()
	{
		cd=null;
	}
	
	public final ProductHardCard initProductHardCard( String uid )
	{
		super.m_ProductHard_new( uid );
		return this;
	}
	
	@Override
	public final void p_AwardProduct()
	{
		// The first matching type wins, and a player card skips the cards-received analytics call.
		// If cd matches none of the four types, nothing is awarded but "HardCardAwarded" is still
		// sent.
		c_BoostCardData boostCd=bb_std_lang.as( c_BoostCardData.class,cd );
		if( boostCd!=null )
		{
			new c_AwardBoostCard().m_AwardBoostCard_new( bb_std_lang.as( c_BoostCardData.class,cd ) ).p_Award2( true );
			AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
		}else
		{
			c_PlayerCardData pcd=bb_std_lang.as( c_PlayerCardData.class,cd );
			if( pcd!=null )
			{
				new c_AwardPlayerCard().m_AwardPlayerCard_new( bb_std_lang.as( c_PlayerCardData.class,cd ) ).p_Award2( true );
			}else
			{
				c_StaffBoostCardData sbcd=bb_std_lang.as( c_StaffBoostCardData.class,cd );
				if( sbcd!=null )
				{
					new c_AwardStaffBoostCard().m_AwardStaffBoostCard_new( bb_std_lang.as( c_StaffBoostCardData.class,cd ) ).p_Award2( true );
					AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
				}else
				{
					c_CoachingCardData ccd=bb_std_lang.as( c_CoachingCardData.class,cd );
					if( ccd!=null )
					{
						new c_AwardCoachingCard().m_AwardCoachingCard_new( bb_std_lang.as( c_CoachingCardData.class,cd ) ).p_Award2( true );
						AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
					}
				}
			}
		}
		c_GUIInterface.get().onUIMessage( "HardCardAwarded",bb_empty.g_emptyString );
	}
	
	@Override
	public final void p_DebugPrintProduct()
	{
		super.p_DebugPrintProduct();
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget( String layout,int flags )
	{
		// Returns null once SavedProductInfo reports the purchase limit, so callers must handle a
		// missing gadget.
		if( SavedProductInfo.m_HasReachedPurchaseCount( this ) )
		{
			return null;
		}
		c_GGadget result=c_GGadget.m_ManufactureDisposable2( "M_StoreCard:("+p_GetUId()+")",p_GetUId() );
		p_GenerateStoreGadget_Flags(layout, result, flags);
		return result;
	}
	
	public final void loadExtra( c_TweakCategory twkCat )
	{
		// This is an exact, case-sensitive match. "Player" gives player card data, while "player",
		// a missing key (empty string) or any other value gives boost card data.
		if( "Player".compareTo(c_ProductHelper.m_GetTweakString( twkCat, p_GetUId()+"_Type", bb_empty.g_emptyString )) ==0 )
		{
			cd=new c_PlayerCardData().m_PlayerCardData_new( -1, -1, -1 );
		}else
		{
			cd=new c_BoostCardData().m_BoostCardData_new( bb_empty.g_emptyString, 0.0f, 0 );
		}
		cd.p_Load8( twkCat, p_GetUId() );
	}
}
