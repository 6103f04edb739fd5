package uk.seltedor.nsfc;

/**
 * Builds bux products from tweak values keyed by the product uid.
 */
class c_ProductBuxFactory extends ProductHardFactory implements c_IProductFactory {

	public final c_ProductBuxFactory m_ProductBuxFactory_new()
	{
		super.initProductHardFactory();
		return this;
	}

	/**
	 * Creates a ProductBux from the provided twkCat/UID
	 * @param twkCat
	 * @param prodUId
	 * @return
	 */
	@Override
	public final c_Product p_CreateProduct(c_TweakCategory twkCat, String prodUId) {
		// The "INVALID" uid is replaced by SetUp8, which must run first because every later step
		// reads the uid from the product.
		c_ProductBux temp = (new c_ProductBux()).m_ProductBux_new("INVALID");
		// Generic title, descr, etc...
		p_SetUp8(twkCat, prodUId, temp);
		// Platform specific sku
		setSku(twkCat, temp);
		// Amount
		p_SetAmount2(twkCat, temp);
		// Consumable 
		setConsumable(twkCat, temp);
		// Bux specific info
		final String uid = temp.p_GetUId();
		// Call function to set the K and M free amount
		temp.p_SetAmountFree(p_GetFloatValue(twkCat, uid, "_KFree", 0.0F), p_GetFloatValue(twkCat, uid, "_MFree", 0.0F));
		// The free amounts default to 0, which hides the AmountFree gadget.
		return temp;
	}
	
	/***
	 * Generic setup of product information
	 * @param twkCat
	 * @param prodUId
	 * @param temp
	 */
	@Override
	public final void p_SetUp8(c_TweakCategory twkCat, String prodUId, c_Product temp) {
		// Uid
		temp.p_SetUId(prodUId); 
		// Title
		temp.p_SetTitle(prodUId + "_Title");
		// Description
		temp.p_SetDescription(prodUId + "_Descr"); 
		// Duration
		temp.p_SetDuration(0); // 0 for one time purchase
		// Images
		temp.p_SetIconImgKey(getStringValue(twkCat, prodUId, "_Image", bb_empty.g_emptyString));
		// Unlike the base setup, the title key is uid + "_Title" and no purchase limit is read, so
		// bux keep -1 and show no claimed text.
		p_SetOneClickPurchase2(twkCat, temp);
		p_SetPercentageOff2(twkCat, temp);
	}

}
