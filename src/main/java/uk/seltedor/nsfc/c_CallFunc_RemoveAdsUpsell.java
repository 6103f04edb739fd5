/*
 * On accept, starts a store purchase for the fixed product id "RemoveAds"; no cancel handler is
 * defined here.
 */
package uk.seltedor.nsfc;

class c_CallFunc_RemoveAdsUpsell extends CallFuncBase {

    public c_CallFunc_RemoveAdsUpsell()
    {
        super();
    }
    public final c_CallFunc_RemoveAdsUpsell m_CallFunc_RemoveAdsUpsell_new()
    {
        super.init();
        return this;
    }
    
    @Override
    public final void onAccept()
    {
        c_Store.m_Inst2().p_BeginPurchase("RemoveAds");
    }
};
