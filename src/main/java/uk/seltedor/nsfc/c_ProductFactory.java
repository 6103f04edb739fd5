package uk.seltedor.nsfc;

/**
 * Base factory. Tweak keys are uid + suffix, e.g. uid "bux1" with "_Amount" reads "bux1_Amount".
 */
class c_ProductFactory
{
	public final c_ProductFactory m_ProductFactory_new()
	{
		return this;
	}
	
	/***
	 * Generic setup of product information
	 * @param twkCat
	 * @param prodUId
	 * @param temp
	 */
	public void p_SetUp8(c_TweakCategory twkCat, String prodUId, c_Product temp) {
		// Uid
		temp.p_SetUId(prodUId);
		// Title
		temp.p_SetTitle(getStringValue(twkCat, prodUId, "_Name", bb_empty.g_emptyString));
		// Description
		temp.p_SetDescription(getStringValue(twkCat, prodUId, "_Descr", bb_empty.g_emptyString));
		// Duration
		temp.p_SetDuration(p_GetIntValue(twkCat, prodUId, "_Duration", 0)); // 0 for one time purchase
		// Purchase Limit
		temp.p_SetPurchaseLimit(p_GetIntValue(twkCat, prodUId, "_PurchaseLimit", -1));
		// IAP Features.
		p_SetOneClickPurchase2(twkCat, temp);
		// The uid is set first because these helpers read it back from the product to build their
		// keys.
		p_SetPercentageOff2(twkCat, temp);
	}
	
	/***
	 * Helper function to read a tweak value for a product
	 * @param twkCat
	 * @param UId
	 * @param surffix
	 * @param defaultFloat
	 * @return
	 */
	public final float p_GetFloatValue(c_TweakCategory twkCat, String UId, String surffix, float defaultFloat)
	{
		return c_ProductHelper.m_GetTweakFloat(twkCat, UId + surffix, defaultFloat);
	}
	
	public final int p_GetIntValue(c_TweakCategory twkCat, String UId, String surffix, int defaultInt)
	{
		return c_ProductHelper.m_GetTweakInt(twkCat, UId + surffix, defaultInt);
	}
	
	public final String getStringValue(c_TweakCategory twkCat, String UId, String surffix, String defaultString)
	{
		return c_ProductHelper.m_GetTweakString(twkCat, UId + surffix, defaultString);
	}
	
	public void p_SetAmount2(c_TweakCategory twkCat, c_Product temp)
	{
		// The amount defaults to 1 when the tweak is missing.
		temp.p_SetAmount(p_GetIntValue(twkCat, temp.p_GetUId(), "_Amount", 1));
	}

	/***
	 * Helper method to set the one click attribute of products in the store
	 * @param twkCat
	 * @param temp
	 */
	public final void p_SetOneClickPurchase2(c_TweakCategory twkCat, c_Product temp)
	{
		// The factory default is 1, unlike the field default of 0, so products without the tweak
		// get one-click purchase.
		temp.p_SetOneClickPurchase(p_GetIntValue(twkCat, temp.p_GetUId(), "_OneClickPurchase", 1));
	}
	
	/***
	 * Helper method to set the cost reduction of a single product
	 * @param twkCat
	 * @param temp
	 */
	public final void p_SetPercentageOff2(c_TweakCategory twkCat, c_Product temp)
	{
		// The "up to" flag is true only when the tweak equals exactly 1. Any other value,
		// including 2, means false.
		temp.p_SetPercentageOff(p_GetFloatValue(twkCat,temp.p_GetUId(), "_PercentageOff", 0.0f), 
							p_GetIntValue(twkCat, temp.p_GetUId(), "_PercentageOffUpto", 0) == 1);
	}
}
