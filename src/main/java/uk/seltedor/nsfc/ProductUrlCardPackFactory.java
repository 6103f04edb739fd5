/*
 * Builds store products that award a card pack and open an external URL, reading each product's
 * settings from a tweak category under its uid. p_CreateProduct loads base data, then the card
 * pack. It returns the shared null product if the pack is missing or invalid. Otherwise it sets
 * the amount, URL and image keys, and starts an async texture load when an image URL is given.
 */
package uk.seltedor.nsfc;

class ProductUrlCardPackFactory extends c_ProductFactory implements c_IProductFactory
{
	public final ProductUrlCardPackFactory newProductUrlCardPackFactory()
	{
		super.m_ProductFactory_new();
		return this;
	}
	
	@Override
	public final c_Product p_CreateProduct(c_TweakCategory twkCat, String uid)
	{
		ProductUrlCardPack product = new ProductUrlCardPack().newProductUrlCardPack("INVALID", 0.0F);
		
		// Load base data
		p_SetUp8(twkCat, uid, product);
		
		// Card pack load
		product.loadExtra(twkCat);
		if (product.getCardPackData() == null) { return c_ProductNull.m_Inst2(); }
		if (product.getCardPackData().m_valid == false) { return c_ProductNull.m_Inst2(); }
		
		// Now set the amount (requires cardPack data)
		p_SetAmount2(twkCat, product);
		
		// Read details required for given product class
		product.setExternalUrl(getStringValue(twkCat, uid, "_ExternalUrl", bb_empty.g_emptyString));
		String imgRef = getStringValue(twkCat, uid, "_ImageRef", bb_empty.g_emptyString);
		String imgURL = getStringValue(twkCat, uid, "_ImageURL", bb_empty.g_emptyString);
		String imgFallback = getStringValue(twkCat, uid, "_ImageFallback", "Pack_Default");
		
		product.p_SetIconImgKey(imgRef);
		product.p_SetIconImgURL(imgURL);
		// p_GetPriceString returns priceLabel, so the price button shows this localised "Go!" text
		// instead of a price.
		product.priceLabel = bb_class_locale.g_LText("Go!", false, bb_class_locale.g_LLCODE_NONE);
		
		// Now load external asset
		if (imgURL.compareTo(bb_empty.g_emptyString) != 0)
		{
			bb_lang.g_DebugPrint("ProductURLCardPackFactory: Try load pack image: " + imgRef + "|" + imgURL + " fallback image " + imgFallback);
			
			AtlasManager.getTextureAsync(product.p_GetIconImgKey(), product.p_GetIconImgURL(), imgFallback, 1, 0, 0);
		}
		
		return product;
	}
	
	// Set the amount from the card count.
	@Override
	public final void p_SetAmount2(c_TweakCategory twkCat, c_Product p)
	{
		// This must run after loadExtra, because getCardCount reads cardPackData and the cast
		// expects a ProductUrlCardPack.
		ProductUrlCardPack f = bb_std_lang.as(ProductUrlCardPack.class, p);
		f.p_SetAmount(f.getCardCount());
		bb_lang.g_DebugPrint("ProductURLCardPackFactory SetAmount: " + String.valueOf(f.getCardCount()));
		
	}
	
}
