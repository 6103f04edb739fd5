package uk.seltedor.nsfc;

/**
 * Awards a card pack whose contents come from CardPackData loaded from tweaks.
 */
class ProductHardCardPack extends ProductHard
{
	c_CardPackData cpd;
	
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
		bb_gamestate.g_player.awardCardPack(getUId(), cpd);
		c_GUIInterface.get().onUIMessage( "HardCardPackAwarded",bb_empty.g_emptyString );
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
	public final c_GGadget generateStoreGadget( String layout,int flags )
	{
		// Returns null when the purchase limit is reached or the template is missing.
		if( SavedProductInfo.m_HasReachedPurchaseCount( this ) )
		{
			return null;
		}
		int i=0;
		c_GGadget result=c_GTemplate.createDisposable( layout,"StorePlayerPack",0,0 ).cloneDisposable();
		if( result==null )
		{
			return null;
		}
		// This cast assumes the template's "uid" variable is a VarString.
		VarString vs=( VarString )result.p_Var( "uid" );
		vs.value=getUId();
		result.p_Var( "oneClickPurchase" ).set(getOneClickPurchase());
		// Each sub-gadget is optional; a missing one is skipped.
		c_GGadget subGad=result.p_CreateDisposableSubGadget( "Price",0,0 );
		if( subGad !=null )
		{
			subGad.p_SetTextAll( (getPriceString()) );
		}
		subGad=result.p_CreateDisposableSubGadget( "Title",0,0 );
		if( subGad !=null )
		{
			subGad.setTextAll( (getTitle()) );
		}
		subGad=result.p_CreateDisposableSubGadget( "Description",0,0 );
		if( subGad !=null )
		{
			subGad.setTextAll( (getDescription()) );
		}
		subGad=result.p_CreateDisposableSubGadget( "LimitedCount",0,0 );
		if( subGad !=null )
		{
			subGad.setTextAll( (getClaimedString()) );
		}
		int num=getAmount();
		subGad=result.p_CreateDisposableSubGadget( "Contents",0,0 );
		if( subGad !=null )
		{
			// The count replaces "$num" in the localized text; a pack of 5 cards shows "5" there.
			subGad.p_SetTextAll( (bb_std_lang.replace( c_InfoGenerator.m_LTextNumb( "LOOT_FRONTPAGE",num ),"$num",c_TextLTR.m_LTR2( num ) )) );
		}
		subGad=result.p_CreateDisposableSubGadget( "PackBottom",0,0 );
		// Every image element of PackBottom gets the icon key. With an empty key, the template's
		// own images stay.
		if( subGad !=null && getIconImgKey().compareTo(bb_empty.g_emptyString)!=0 )
		{
			String key=getIconImgKey();
			int count=subGad.m_graphicalElements.count();
			for( ; i<count; i=i+1 )
			{
				subGad.p_SetElementImage( i,key );
			}
		}
		generateStoreGadgetFlags(layout, result, flags);
		return result;
	}
	
	public final int getCardCount()
	{
		// Throws if loadExtra has not set cpd.
		return cpd.p_GetCardCount();
	}
	
	public final c_CardPackData getCardPackData()
	{
		return cpd;
	}
	
	public final void loadExtra( c_TweakCategory twkCat )
	{
		cpd=new c_CardPackData().initCardPackData();
		cpd.load( twkCat,getUId() );
	}
}
