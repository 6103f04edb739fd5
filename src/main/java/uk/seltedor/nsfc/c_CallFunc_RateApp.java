package uk.seltedor.nsfc;

class c_CallFunc_RateApp extends CallFuncBase {

    public c_CallFunc_RateApp()
    {
        super();
    }
    public final c_CallFunc_RateApp m_CallFunc_RateApp_new()
    {
        super.m_CallFunc_Base_new();
        return this;
    }
    
    @Override
    public final void p_OnAccept()
    {
        c_FeelGood.m_RateTheAppAccept();
    }

    @Override
    public final void p_OnCancel()
    {
        c_FeelGood.m_RateTheAppCancel();
    }
};
