/*
 * Adapts the in-app purchase interface to the GooglePlayBB singleton. Initialize2 only stores the
 * key, debug flag and SKU lists, and OnStart passes them to Setup, so Initialize2 must run before
 * OnStart or Setup receives the empty defaults. Purchase, consume, price and status calls forward
 * straight to the same singleton, and OnEnd shuts it down.
 */
package uk.seltedor.nsfc;

class c_GoogleIAPComponent extends c_APIComponent implements c_IAPAbstr{
	String m_mBase64PublicKey=bb_empty.g_emptyString;
	boolean m_mEnableDebugging=false;
	String[] m_mSkus=bb_empty.g_emptyStringArray;
	String[] m_mSubsciptionSkus=bb_empty.g_emptyStringArray;
	public final c_GoogleIAPComponent m_GoogleIAPComponent_new(){
		super.m_APIComponent_new();
		this.m_mBase64PublicKey=bb_empty.g_emptyString;
		return this;
	}
	public final boolean p_CanConsumeProduct(String t_product){
		return GooglePlayBB.GetInstance().HasPurchased(t_product);
	}
	/**
	 * Returns true whatever Consume does, so a failed consume cannot be seen from this value.
	 */
	public final boolean p_ConsumeProduct(String t_product){
		GooglePlayBB.GetInstance().Consume(t_product);
		return true;
	}
	public final String p_GetPrice(String t_sku){
		return GooglePlayBB.GetInstance().GetPrice(t_sku);
	}
	public final String p_GetProductsDescription(){
		return GooglePlayBB.GetInstance().GetProductsDescription();
	}
	public final void p_Initialize2(String t_base64PublicKey,boolean t_enableDebugging,String[] t_productList,String[] t_subscriptionSkus){
		this.m_mBase64PublicKey=t_base64PublicKey;
		this.m_mEnableDebugging=t_enableDebugging;
		this.m_mSkus=t_productList;
		this.m_mSubsciptionSkus=t_subscriptionSkus;
	}
	public final boolean p_IsPurchaseInProgress(){
		return GooglePlayBB.GetInstance().IsPurchaseInProgress();
	}
	public final void p_OnEnd(){
		GooglePlayBB.GetInstance().Shutdown();
	}
	public final void p_OnPause(){
	}
	public final void p_OnResume(){
	}
	public final void p_OnStart(){
		bb_std_lang.print("GoogleIAPComponent OnStart");
		GooglePlayBB.GetInstance().Setup(this.m_mBase64PublicKey,this.m_mEnableDebugging,this.m_mSkus,this.m_mSubsciptionSkus);
	}
	/**
	 * Returns 0 once the purchase has only been started, and passes back no outcome of the
	 * purchase itself.
	 */
	public final int p_PurchaseProduct(String t_product){
		GooglePlayBB.GetInstance().Purchase(t_product);
		return 0;
	}
	public final int p_RestorePurchasedProducts(){
		return 0;
	}
}
