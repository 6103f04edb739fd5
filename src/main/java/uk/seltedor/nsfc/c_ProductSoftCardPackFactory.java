/*
 * Builds card-pack products from a tweak category. p_CreateProduct starts from a placeholder
 * product, then applies setup and price, loads the pack data, and sets the amount from the card
 * count. It then starts an async icon fetch when an image URL is configured. Missing or invalid
 * pack data returns the shared null product instead of a half-built one.
 */
package uk.seltedor.nsfc;

class c_ProductSoftCardPackFactory extends c_ProductSoftFactory implements c_IProductFactory{
	
	public final c_ProductSoftCardPackFactory m_ProductSoftCardPackFactory_new(){
		super.m_ProductSoftFactory_new();
		return this;
	}

	@Override
	public final c_Product p_CreateProduct(c_TweakCategory t_twkCat,String t_prodUId){
		// "INVALID" and 0 are placeholders that the following setup and price calls overwrite.
		c_ProductSoftCardPack t_p=new c_ProductSoftCardPack().m_ProductSoftCardPack_new("INVALID",0.0f);
		p_SetUp8(t_twkCat,t_prodUId,t_p);
		p_SetPrice(t_twkCat,t_p);
		// Must come before p_SetAmount2, because that call reads the card count from the pack data
		// loaded here.
		t_p.p_LoadExtra(t_twkCat);
		if(t_p.p_GetCardPackData()==null){
			return c_ProductNull.m_Inst2();
		}
		if(!t_p.p_GetCardPackData().m_valid){
			return c_ProductNull.m_Inst2();
		}
		p_SetAmount2(t_twkCat,t_p);
		String t_imageKey=getStringValue(t_twkCat,t_prodUId,"_ImageRef",bb_empty.g_emptyString);
		String t_imageURL=getStringValue(t_twkCat,t_prodUId,"_ImageURL",bb_empty.g_emptyString);
		// "Pack_Default" is the fallback key used when "_ImageFallback" is not configured.
		String t_imageURLFallback=getStringValue(t_twkCat,t_prodUId,"_ImageFallback","Pack_Default");
		t_p.p_SetIconImgKey(t_imageKey);
		t_p.p_SetIconImgURL(t_imageURL);
		// The async texture request is made only when a URL is present. An empty URL leaves only
		// the image key set.
		if(t_imageURL.compareTo(bb_empty.g_emptyString)!=0){
			bb_lang.g_DebugPrint("ProductSoftCardPackFactory: Try load pack image: "+t_imageKey+"|"+t_imageURL+" fallback image "+t_imageURLFallback);
			AtlasManager.getTextureAsync(t_p.p_GetIconImgKey(),t_p.p_GetIconImgURL(),t_imageURLFallback,1,0,0);
		}
		return t_p;
	}
	
	@Override
	public final void p_SetAmount2(c_TweakCategory t_twkCat,c_Product t_p){
		// Assumes the product is a card pack, as it is when reached from p_CreateProduct.
		c_ProductSoftCardPack t_spack=bb_std_lang.as(c_ProductSoftCardPack.class,t_p);
		t_spack.p_SetAmount(t_spack.p_GetCardCount());
		bb_lang.g_DebugPrint("ProductSoftCardPackFactory SetAmount: "+String.valueOf(t_spack.p_GetCardCount()));
	}
}
