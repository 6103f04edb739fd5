package uk.seltedor.nsfc;

/**
 * Awards a card pack whose contents come from CardPackData loaded from tweaks.
 */
class ProductHardCardPack extends ProductHard
{
	CardPackData cpd;
	
	ProductHardCardPack()
	{
		cpd=null;
	}
	
	public final ProductHardCardPack initProductHardCardPack( String uid )
	{
		super.initProductHard( uid );
		return this;
	}
	
	@Override
	public final void awardProduct()
	{
		GameState.player.awardCardPack(getUId(), cpd);
		GUIInterface.get().onUIMessage( "HardCardPackAwarded",bb_empty.g_emptyString );
	}
	
	@Override
	public final void debugPrintProduct()
	{
		super.debugPrintProduct();
	}
	
	@Override
	public final void displayInfo()
	{
	}
	
	@Override
	public final GGadget generateStoreGadget( String layout,int flags )
	{
		// Returns null when the purchase limit is reached or the template is missing.
		if( SavedProductInfo.hasReachedPurchaseCount( this ) )
		{
			return null;
		}
		int i=0;
		GGadget result=GTemplate.createDisposable( layout,"StorePlayerPack",0,0 ).cloneDisposable();
		if( result==null )
		{
			return null;
		}
		// This cast assumes the template's "uid" variable is a VarString.
		VarString vs=( VarString )result.var( "uid" );
		vs.value=getUId();
		result.var( "oneClickPurchase" ).set(getOneClickPurchase());
		// Each sub-gadget is optional; a missing one is skipped.
		GGadget subGad=result.createDisposableSubGadget( "Price",0,0 );
		if( subGad !=null )
		{
			subGad.setTextAll( (getPriceString()) );
		}
		subGad=result.createDisposableSubGadget( "Title",0,0 );
		if( subGad !=null )
		{
			subGad.setTextAll( (getTitle()) );
		}
		subGad=result.createDisposableSubGadget( "Description",0,0 );
		if( subGad !=null )
		{
			subGad.setTextAll( (getDescription()) );
		}
		subGad=result.createDisposableSubGadget( "LimitedCount",0,0 );
		if( subGad !=null )
		{
			subGad.setTextAll( (getClaimedString()) );
		}
		int num=getAmount();
		subGad=result.createDisposableSubGadget( "Contents",0,0 );
		if( subGad !=null )
		{
			// The count replaces "$num" in the localized text; a pack of 5 cards shows "5" there.
			subGad.setTextAll( (bb_std_lang.replace( InfoGenerator.ltextNumb( "LOOT_FRONTPAGE",num ),"$num",TextLTR.ltr2( num ) )) );
		}
		subGad=result.createDisposableSubGadget( "PackBottom",0,0 );
		// Every image element of PackBottom gets the icon key. With an empty key, the template's
		// own images stay.
		if( subGad !=null && getIconImgKey().compareTo(bb_empty.g_emptyString)!=0 )
		{
			String key=getIconImgKey();
			int count=subGad.graphicalElements.count();
			for( ; i<count; i=i+1 )
			{
				subGad.setElementImage( i,key );
			}
		}
		generateStoreGadgetFlags(layout, result, flags);
		return result;
	}
	
	public final int getCardCount()
	{
		// Throws if loadExtra has not set cpd.
		return cpd.getCardCount();
	}
	
	public final CardPackData getCardPackData()
	{
		return cpd;
	}
	
	public final void loadExtra( TweakCategory twkCat )
	{
		cpd=new CardPackData().initCardPackData();
		cpd.load( twkCat,getUId() );
	}
}
