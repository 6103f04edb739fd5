package uk.seltedor.nsfc;

/**
 * Builds a ProductWatchAd from tweak values read under its uid with fixed suffixes.
 */
class ProductWatchAdFactory extends ProductFactory implements IProductFactory
{
	public final ProductWatchAdFactory newProductWatchAdFactory()
	{
		super.newProductFactory();
		return this;
	}
	
	@Override
	public final Product createProduct(TweakCategory twkCat, String uid)
	{
		ProductWatchAd product = new ProductWatchAd().newProductWatchAd("INVALID");
		
		// Load base data
		setUp8(twkCat, uid, product);
		
		// Now set the amount
		setAmount2(twkCat, product);
		
		// Read details required for given product class
		product.setMatchCooldown((int) getFloatValue(twkCat, uid, "_MatchCooldown", 0.0F));
		String imgRef = getStringValue(twkCat, uid, "_ImageRef", bb_empty.g_emptyString);
		String imgURL = getStringValue(twkCat, uid, "_ImageURL", bb_empty.g_emptyString);
		String imgFallback = getStringValue(twkCat, uid, "_ImageFallback", "Pack_Default");
		
		product.setIconImgKey(imgRef);
		product.setIconImgURL(imgURL);
		// An empty _ButtonLabel leaves the price button without text.
		product.priceLabel = getStringValue(twkCat, uid, "_ButtonLabel", bb_empty.g_emptyString);
		
		// Now load external asset
		if (imgURL.compareTo(bb_empty.g_emptyString) != 0)
		{
			// The texture is fetched only when an image URL is set. imgFallback defaults to
			// "Pack_Default".
			bb_lang.debugPrint("ProductWatchAdFactory: Try load pack image: " + imgRef + "|" + imgURL + " fallback image " + imgFallback);
			
			AtlasManager.getTextureAsync(product.getIconImgKey(), product.getIconImgURL(), imgFallback, 1, 0, 0);
		}
		
		return product;
	}
}
