package uk.seltedor.nsfc;

/**
 * Awards a single card whose kind follows the runtime type of cd.
 */
class ProductHardCard extends ProductHard
{
	ICardData cd;
	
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
		BoostCardData boostCd=bb_std_lang.as( BoostCardData.class,cd );
		if( boostCd!=null )
		{
			new AwardBoostCard().initAwardBoostCard( bb_std_lang.as( BoostCardData.class,cd ) ).award( true );
			AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
		}else
		{
			PlayerCardData pcd=bb_std_lang.as( PlayerCardData.class,cd );
			if( pcd!=null )
			{
				// Player cards send no shop cards-received analytics, unlike the other kinds.
				new AwardPlayerCard().initAwardPlayerCard( bb_std_lang.as( PlayerCardData.class,cd ) ).award( true );
			}else
			{
				StaffBoostCardData sbcd=bb_std_lang.as( StaffBoostCardData.class,cd );
				if( sbcd!=null )
				{
					new AwardStaffBoostCard().initAwardStaffBoostCard( bb_std_lang.as( StaffBoostCardData.class,cd ) ).award( true );
					AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
				}else
				{
					CoachingCardData ccd=bb_std_lang.as( CoachingCardData.class,cd );
					if( ccd!=null )
					{
						new AwardCoachingCard().initAwardCoachingCard( bb_std_lang.as( CoachingCardData.class,cd ) ).award( true );
						AnalyticsHelper.getInstance().sendCardsReceivedShop( 1 );
					}
				}
			}
		}
		GUIInterface.get().onUIMessage( "HardCardAwarded",bb_empty.g_emptyString );
	}
	
	@Override
	public final void debugPrintProduct()
	{
		super.debugPrintProduct();
	}
	
	@Override
	public final GGadget generateStoreGadget( String layout,int flags )
	{
		// Returns null once the purchase limit is reached, so the card drops out of the store.
		if( SavedProductInfo.hasReachedPurchaseCount( this ) )
		{
			return null;
		}
		GGadget result=GGadget.manufactureDisposable( "M_StoreCard:("+getUId()+")",getUId() );
		generateStoreGadgetFlags(layout, result, flags);
		return result;
	}
	
	public final void loadExtra( TweakCategory twkCat )
	{
		// Only the exact type "Player" builds player data. Any other or missing type loads as a
		// boost card, so this never builds staff boost or coaching data.
		if( "Player".compareTo(ProductHelper.getTweakString( twkCat, getUId()+"_Type", bb_empty.g_emptyString )) ==0 )
		{
			cd=new PlayerCardData().initPlayerCardData( -1, -1, -1 );
		}else
		{
			cd=new BoostCardData().initBoostCardData( bb_empty.g_emptyString, 0.0f, 0 );
		}
		cd.load( twkCat, getUId() );
	}
}
