/*
 * Builds watch-ad store products from a tweak category: base data, amount, a match cooldown
 * truncated from a float (default 0), icon image key and URL, and button label. It then starts an
 * async texture load only when the image URL is non-empty.
 */
package uk.seltedor.nsfc;

class ProductWatchAdFactory extends c_ProductFactory implements c_IProductFactory
{
	public final ProductWatchAdFactory newProductWatchAdFactory()
	{
		super.m_ProductFactory_new();
		return this;
	}
	
	@Override
	public final c_Product p_CreateProduct(c_TweakCategory twkCat, String uid)
	{
		ProductWatchAd product = new ProductWatchAd().newProductWatchAd("INVALID");
		
		// Load base data
		p_SetUp8(twkCat, uid, product);
		
		// Now set the amount
		p_SetAmount2(twkCat, product);
		
		// Read details required for given product class
		product.setMatchCooldown((int) p_GetFloatValue(twkCat, uid, "_MatchCooldown", 0.0F));
		String imgRef = getStringValue(twkCat, uid, "_ImageRef", bb_empty.g_emptyString);
		String imgURL = getStringValue(twkCat, uid, "_ImageURL", bb_empty.g_emptyString);
		String imgFallback = getStringValue(twkCat, uid, "_ImageFallback", "Pack_Default");
		
		product.p_SetIconImgKey(imgRef);
		product.p_SetIconImgURL(imgURL);
		// p_GetPriceString returns this label, which defaults to empty if the tweak is absent.
		product.priceLabel = getStringValue(twkCat, uid, "_ButtonLabel", bb_empty.g_emptyString);
		
		// Now load external asset
		if (imgURL.compareTo(bb_empty.g_emptyString) != 0)
		{
			bb_lang.g_DebugPrint("ProductWatchAdFactory: Try load pack image: " + imgRef + "|" + imgURL + " fallback image " + imgFallback);
			
			AtlasManager.getTextureAsync(product.p_GetIconImgKey(), product.p_GetIconImgURL(), imgFallback, 1, 0, 0);
		}
		
		return product;
	}
}
