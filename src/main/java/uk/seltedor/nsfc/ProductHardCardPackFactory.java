/*
 * Builds card pack products from tweaks. Setup, sku and pack data come first, and a null or
 * invalid pack turns into the shared c_ProductNull instance. Valid packs then get their amount,
 * consumable flag and icon settings.
 */
package uk.seltedor.nsfc;

class ProductHardCardPackFactory extends ProductHardFactory implements c_IProductFactory
{
	public final ProductHardCardPackFactory initProductHardCardPackFactory()
	{
		super.initProductHardFactory();
		return this;
	}
	
	@Override
	public final c_Product p_CreateProduct( c_TweakCategory twkCat,String uid )
	{
		ProductHardCardPack myProd;
		myProd=new ProductHardCardPack().initProductHardCardPack( "INVALID" );
		p_SetUp8( twkCat,uid,myProd );
		setSku( twkCat,myProd );
		myProd.loadExtra( twkCat );
		if( (myProd.getCardPackData()) ==null )
		{
			return c_ProductNull.m_Inst2();
		}
		if( !myProd.getCardPackData().m_valid )
		{
			return c_ProductNull.m_Inst2();
		}
		// Must follow loadExtra, since the amount is the pack's card count.
		p_SetAmount2( twkCat,myProd );
		setConsumable( twkCat,myProd );
		String imgKey=getStringValue( twkCat,uid,"_ImageRef",bb_empty.g_emptyString );
		String imgUrl=getStringValue( twkCat,uid,"_ImageURL",bb_empty.g_emptyString );
		String imgFallback=getStringValue( twkCat,uid,"_ImageFallback","Pack_Default" );
		myProd.p_SetIconImgKey( imgKey );
		myProd.p_SetIconImgURL( imgUrl );
		// Only a non-empty URL starts an async texture load, with "Pack_Default" as the fallback
		// when no _ImageFallback is set.
		if( imgUrl.compareTo(bb_empty.g_emptyString)!=0 )
		{
			bb_lang.g_DebugPrint( "ProductHardCardPackFactory: Try load pack image: "+imgKey+"|"+imgUrl+" fallback image "+imgFallback );
			AtlasManager.getTextureAsync( myProd.p_GetIconImgKey(), myProd.p_GetIconImgURL(), imgFallback, 1, 0, 0 );
		}
		return myProd;
	}
	
	@Override
	public final void p_SetAmount2( c_TweakCategory twkCat,c_Product prod )
	{
		// A product that is not a ProductHardCardPack makes p null, and the next line throws.
		ProductHardCardPack p=bb_std_lang.as( ProductHardCardPack.class,prod );
		p.p_SetAmount( p.getCardCount() );
		bb_lang.g_DebugPrint( "ProductHardCardPackFactory SetAmount: "+String.valueOf( p.getCardCount() ) );
	}
}
