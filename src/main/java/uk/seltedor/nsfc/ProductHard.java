package uk.seltedor.nsfc;

/**
 * Product bought through the SocialHub store. The purchase sku and the consume sku are always set
 * together by setSku.
 */
abstract class ProductHard extends Product
{
	String sku;
	String consumeSku;
	boolean consumable;
	
	ProductHard()
	{
		sku=bb_empty.g_emptyString;
		consumeSku=bb_empty.g_emptyString;
		consumable=false;
	}
	
	public final ProductHard initProductHard(String uid)
	{
		super.initProduct(uid, 0.0f);
		return this;
	}
	
	@Override
	public boolean availableToPurchase()
	{
		return c_SocialHub.m_Instance2().p_CanPurchaseProduct(getSku());
	}
	
	@Override
	public abstract void awardProduct();
	
	public boolean canConsume()
	{
		return c_SocialHub.m_Instance2().p_CanConsumeProduct(consumeSku) && !completed();
	}
	
	@Override
	public final boolean completePurchase()
	{
		// The counters rise by one before awardProduct runs, so a purchase is counted even if the
		// award throws. This always returns true.
		PumpStation.main.broadcast( new c_FlowPacket().initFlowPacket( "purchaseflow.stopped" ));
		bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value=bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value+1.0f;
		bb_generated.g_tSessionAnalyticsData_TotalIAPPurchasedInSession.m_value=bb_generated.g_tSessionAnalyticsData_TotalIAPPurchasedInSession.m_value+1.0f;
		SavedProductInfo.m_AddPurchaseCountIfNeeded( this );
		awardProduct();
		return true;
	}
	
	public boolean completed()
	{
		return false;
	}
	
	public final boolean consume()
	{
		// Consuming also runs the whole completion path, so the counters and the award apply
		// again. This always returns false.
		c_SocialHub.m_Instance2().p_ConsumeProduct( consumeSku );
		completePurchase();
		return false;
	}
	
	@Override
	public void debugPrintProduct()
	{
		super.debugPrintProduct();
	}
	
	@Override
	public final String getPriceString()
	{
		return c_TextLTR.ltr( c_SocialHub.m_Instance2().p_GetPrice( getSku() ) );
	}
	
	public final String getSku()
	{
		return sku;
	}
	
	@Override
	public final boolean initiatePurchase()
	{
		// Tell the rest of the app.
		PumpStation.main.broadcast( new c_FlowPacket().initFlowPacket( "purchaseflow.started" ));
		AnalyticsHelper.getInstance().sendIAPStarted( getSku() );
		c_SocialHub.m_Instance2().p_PurchaseProduct( getSku() );
		return true;
	}
	
	public final boolean isConsumable()
	{
		return consumable;
	}
	
	public final void setConsumable( int consumable )
	{
		// Only exactly 1 marks the product consumable; 0, 2 or -1 do not.
		this.consumable=( consumable ==1 );
	}
	
	public final void setSku( String sku )
	{
		// Lower-casing makes "Gold_Pack" and "gold_pack" the same sku for both purchase and
		// consume. A null sku throws here.
		sku=sku.toLowerCase();
		this.consumeSku=sku;
		this.sku=sku;
	}
}
