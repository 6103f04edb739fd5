/*
 * Base for products paid for with in-game cash from the player's bank. The integer m_price, set
 * through p_SetPrice2, drives the bank check, the deduction and the price string; the float passed
 * to the parent constructor does not. The purchase order is: p_InitiatePurchase checks funds, then
 * p_CompletePurchase deducts, records the purchase count and calls the subclass's p_AwardProduct.
 */
package uk.seltedor.nsfc;

abstract class c_ProductSoft extends c_Product
{
	int m_price;
	
	public c_ProductSoft()
	{
		m_price=0;
	}
	
	public final c_ProductSoft m_ProductSoft_new(String t_uid,float t_price)
	{
		super.m_Product_new(t_uid,t_price);
		return this;
	}
	
	public final int p_GetPrice2()
	{
		return m_price;
	}
	
	public final void p_SetPrice2(int t_price)
	{
		m_price=t_price;
	}
	
	@Override
	public abstract void p_AwardProduct();
	
	@Override
	public void p_DebugPrintProduct()
	{
		super.p_DebugPrintProduct();
	}
	
	@Override
	public boolean p_AvailableToPurchase()
	{
		return true;
	}
	
	@Override
	public String p_GetPriceString()
	{
		int price=p_GetPrice2();
		return bb_various.g_GetStringCash(price,true,0);
	}
	
	@Override
	public boolean p_InitiatePurchase()
	{
		boolean result=false;
		
		// A balance equal to the price is enough. When funds are short, the player gets a message
		// with an open-shop callback and nothing is deducted.
		if(bb_gamestate.g_player.m_bank<p_GetPrice2()){
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_NOTENOUGHCASHLONG",null,"",0,new CallFuncOpenShop().init(),3);
		}else{
			p_CompletePurchase();
			result=true;
		}
		return result;
	}
	
	@Override
	public boolean p_CompletePurchase()
	{
		bb_gamestate.g_player.p_UpdateBank(-p_GetPrice2(),"softProductPurchase",true,true);
		SavedProductInfo.m_AddPurchaseCountIfNeeded(this);
		p_AwardProduct();
		return true;
	}
}
