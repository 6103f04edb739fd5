/*
 * Base for products bought through c_SocialHub's store. p_InitiatePurchase broadcasts
 * "purchaseflow.started", reports the start to analytics and asks the hub to buy the sku.
 * p_CompletePurchase broadcasts "purchaseflow.stopped", counts the purchase and then calls the
 * subclass's p_AwardProduct. consume() has the hub consume consumeSku and then runs the same
 * completion path.
 */
package uk.seltedor.nsfc;

abstract class ProductHard extends c_Product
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
	
	public final ProductHard m_ProductHard_new(String uid)
	{
		// The base price is 0; the price shown to the player comes from the hub in
		// p_GetPriceString.
		super.m_Product_new(uid, 0.0f);
		return this;
	}
	
	@Override
	public boolean p_AvailableToPurchase()
	{
		return c_SocialHub.m_Instance2().p_CanPurchaseProduct(getSku());
	}
	
	@Override
	public abstract void p_AwardProduct();
	
	public boolean canConsume()
	{
		// completed() returns false here, so unless a subclass overrides it, the hub alone
		// decides.
		return c_SocialHub.m_Instance2().p_CanConsumeProduct(consumeSku) && !completed();
	}
	
	@Override
	public final boolean p_CompletePurchase()
	{
		c_PumpStation.m_main.p_Broadcast( new c_FlowPacket().m_FlowPacket_new( "purchaseflow.stopped" ));
		// The global and per-session purchase totals each go up by 1 before the award is given.
		bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value=bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value+1.0f;
		bb_generated.g_tSessionAnalyticsData_TotalIAPPurchasedInSession.m_value=bb_generated.g_tSessionAnalyticsData_TotalIAPPurchasedInSession.m_value+1.0f;
		SavedProductInfo.m_AddPurchaseCountIfNeeded( this );
		p_AwardProduct();
		return true;
	}
	
	public boolean completed()
	{
		return false;
	}
	
	public final boolean consume()
	{
		c_SocialHub.m_Instance2().p_ConsumeProduct( consumeSku );
		p_CompletePurchase();
		return false;
	}
	
	@Override
	public void p_DebugPrintProduct()
	{
		super.p_DebugPrintProduct();
	}
	
	@Override
	public final String p_GetPriceString()
	{
		return c_TextLTR.m_LTR( c_SocialHub.m_Instance2().p_GetPrice( getSku() ) );
	}
	
	public final String getSku()
	{
		return sku;
	}
	
	@Override
	public final boolean p_InitiatePurchase()
	{
		// Tell the rest of the app.
		c_PumpStation.m_main.p_Broadcast( new c_FlowPacket().m_FlowPacket_new( "purchaseflow.started" ));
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
		// Only 1 maps to true; 0, 2 or -1 all give false.
		this.consumable=( consumable ==1 );
	}
	
	public final void setSku( String sku )
	{
		// A null sku throws here. Both sku and consumeSku get the same lowercased value.
		sku=sku.toLowerCase();
		this.consumeSku=sku;
		this.sku=sku;
	}
}
