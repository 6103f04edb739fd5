/*
 * Passes the two answers of a rate-the-app prompt to c_FeelGood: accept goes to m_RateTheAppAccept
 * and cancel to m_RateTheAppCancel.
 */
package uk.seltedor.nsfc;

class c_CallFunc_RateApp extends CallFuncBase {

    public c_CallFunc_RateApp()
    {
        super();
    }
    public final c_CallFunc_RateApp m_CallFunc_RateApp_new()
    {
        super.init();
        return this;
    }
    
    @Override
    public final void onAccept()
    {
        c_FeelGood.m_RateTheAppAccept();
    }

    @Override
    public final void onCancel()
    {
        c_FeelGood.m_RateTheAppCancel();
    }
};
