package uk.seltedor.nsfc;

/**
 * Awards a single card whose kind follows the runtime type of cd.
 */
class ProductHardCard extends ProductHard
{
	c_ICardData cd;
	
	ProductHardCard()
	{
		cd=null;
	}
	
	public final ProductHardCard initProductHardCard( String uid )
	{
		super.initProductHard( uid );
		return this;
	}
	
	@Override
	public final void awardProduct()
	{
		// Types are tried in the order boost, player, staff boost, coaching. If cd is none of
		// these, nothing is awarded, yet HardCardAwarded is still sent.
		c_BoostCardData boostCd=bb_std_lang.as( c_BoostCardData.class,cd );
		if( boostCd!=null )
		{
			new c_AwardBoostCard().initAwardBoostCard( bb_std_lang.as( c_BoostCardData.class,cd ) ).award( true );
			AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
		}else
		{
			c_PlayerCardData pcd=bb_std_lang.as( c_PlayerCardData.class,cd );
			if( pcd!=null )
			{
				// Player cards send no shop cards-received analytics, unlike the other kinds.
				new c_AwardPlayerCard().initAwardPlayerCard( bb_std_lang.as( c_PlayerCardData.class,cd ) ).award( true );
			}else
			{
				StaffBoostCardData sbcd=bb_std_lang.as( StaffBoostCardData.class,cd );
				if( sbcd!=null )
				{
					new c_AwardStaffBoostCard().initAwardStaffBoostCard( bb_std_lang.as( StaffBoostCardData.class,cd ) ).award( true );
					AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
				}else
				{
					c_CoachingCardData ccd=bb_std_lang.as( c_CoachingCardData.class,cd );
					if( ccd!=null )
					{
						new c_AwardCoachingCard().initAwardCoachingCard( bb_std_lang.as( c_CoachingCardData.class,cd ) ).award( true );
						AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
					}
				}
			}
		}
		c_GUIInterface.get().onUIMessage( "HardCardAwarded",bb_empty.g_emptyString );
	}
	
	@Override
	public final void debugPrintProduct()
	{
		super.debugPrintProduct();
	}
	
	@Override
	public final c_GGadget generateStoreGadget( String layout,int flags )
	{
		// Returns null once the purchase limit is reached, so the card drops out of the store.
		if( SavedProductInfo.m_HasReachedPurchaseCount( this ) )
		{
			return null;
		}
		c_GGadget result=c_GGadget.manufactureDisposable( "M_StoreCard:("+getUId()+")",getUId() );
		generateStoreGadgetFlags(layout, result, flags);
		return result;
	}
	
	public final void loadExtra( c_TweakCategory twkCat )
	{
		// Only the exact type "Player" builds player data. Any other or missing type loads as a
		// boost card, so this never builds staff boost or coaching data.
		if( "Player".compareTo(c_ProductHelper.getTweakString( twkCat, getUId()+"_Type", bb_empty.g_emptyString )) ==0 )
		{
			cd=new c_PlayerCardData().initPlayerCardData( -1, -1, -1 );
		}else
		{
			cd=new c_BoostCardData().initBoostCardData( bb_empty.g_emptyString, 0.0f, 0 );
		}
		cd.load( twkCat, getUId() );
	}
}
