/*
 * A store product that awards a card pack. loadExtra loads its c_CardPackData from tweaks for this
 * uid, and it must run before getCardCount, which reads that data. Awarding passes the uid and the
 * data to the player and sends "HardCardPackAwarded".
 */
package uk.seltedor.nsfc;

class ProductHardCardPack extends ProductHard
{
	c_CardPackData cpd;
	
	ProductHardCardPack()
	{
		cpd=null;
	}
	
	public final ProductHardCardPack initProductHardCardPack( String uid )
	{
		super.m_ProductHard_new( uid );
		return this;
	}
	
	@Override
	public final void p_AwardProduct()
	{
		bb_gamestate.g_player.p_AwardCardPack(p_GetUId(), cpd);
		c_GUIInterface.get().onUIMessage( "HardCardPackAwarded",bb_empty.g_emptyString );
	}
	
	@Override
	public final void p_DebugPrintProduct()
	{
		super.p_DebugPrintProduct();
	}
	
	@Override
	public final void p_DisplayInfo()
	{
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget( String layout,int flags )
	{
		// Returns null both when the purchase limit is reached and when the StorePlayerPack
		// template yields nothing.
		if( SavedProductInfo.m_HasReachedPurchaseCount( this ) )
		{
			return null;
		}
		int i=0;
		c_GGadget result=c_GTemplate.createDisposable2( layout,"StorePlayerPack",0,0 ).p_CloneDisposable();
		if( result==null )
		{
			return null;
		}
		// The cast throws if the template's "uid" variable is not a string variable.
		c_EX_VarString vs=( c_EX_VarString )result.p_Var( "uid" );
		vs.m_value=p_GetUId();
		result.p_Var( "oneClickPurchase" ).p_Set18(p_GetOneClickPurchase());
		// Each sub-gadget is optional; a missing one just leaves that text unset.
		c_GGadget subGad=result.p_CreateDisposableSubGadget( "Price",0,0 );
		if( subGad !=null )
		{
			subGad.p_SetTextAll( (p_GetPriceString()) );
		}
		subGad=result.p_CreateDisposableSubGadget( "Title",0,0 );
		if( subGad !=null )
		{
			subGad.p_SetTextAll( (p_GetTitle2()) );
		}
		subGad=result.p_CreateDisposableSubGadget( "Description",0,0 );
		if( subGad !=null )
		{
			subGad.p_SetTextAll( (p_GetDescription2()) );
		}
		subGad=result.p_CreateDisposableSubGadget( "LimitedCount",0,0 );
		if( subGad !=null )
		{
			subGad.p_SetTextAll( (p_GetClaimedString()) );
		}
		int num=p_GetAmount();
		subGad=result.p_CreateDisposableSubGadget( "Contents",0,0 );
		if( subGad !=null )
		{
			// The count-dependent LOOT_FRONTPAGE text has "$num" replaced by the amount, so an
			// amount of 5 puts "5" in its place. The factory sets the amount to the card count.
			subGad.p_SetTextAll( (bb_std_lang.replace( c_InfoGenerator.m_LTextNumb( "LOOT_FRONTPAGE",num ),"$num",c_TextLTR.m_LTR2( num ) )) );
		}
		subGad=result.p_CreateDisposableSubGadget( "PackBottom",0,0 );
		// Skipped when the icon key is empty. Otherwise every graphical element of PackBottom gets
		// the same image, counting from i=0.
		if( subGad !=null && p_GetIconImgKey().compareTo(bb_empty.g_emptyString)!=0 )
		{
			String key=p_GetIconImgKey();
			int count=subGad.m_graphicalElements.p_Count();
			for( ; i<count; i=i+1 )
			{
				subGad.p_SetElementImage( i,key );
			}
		}
		p_GenerateStoreGadget_Flags(layout, result, flags);
		return result;
	}
	
	public final int getCardCount()
	{
		return cpd.p_GetCardCount();
	}
	
	public final c_CardPackData getCardPackData()
	{
		return cpd;
	}
	
	public final void loadExtra( c_TweakCategory twkCat )
	{
		cpd=new c_CardPackData().m_CardPackData_new();
		cpd.p_Load8( twkCat,p_GetUId() );
	}
}
