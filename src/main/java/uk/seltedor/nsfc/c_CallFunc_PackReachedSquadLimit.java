/*
 * Confirmation callback that, on accept, starts a store purchase for the pack uid stored by
 * m_CallFunc_PackReachedSquadLimit_new; cancel does nothing.
 */
package uk.seltedor.nsfc;

class c_CallFunc_PackReachedSquadLimit extends CallFuncBase {

    public c_CallFunc_PackReachedSquadLimit()
    {
        super();
    }
    public final c_CallFunc_PackReachedSquadLimit m_CallFunc_PackReachedSquadLimit_new(String packuid)
    {
        super.init();
        m_uid = packuid;
        return this;
    }
    /**
     * Leaves m_uid as its initial value, which onAccept would then pass to p_BeginPurchase
     * unchanged.
     */
    public final c_CallFunc_PackReachedSquadLimit m_CallFunc_PackReachedSquadLimit_new2()
    {
        super.init();
        return this;
    }
    @Override
    public final void onAccept()
    {
        // call 'go ahead' function.
        c_Store.m_Inst2().p_BeginPurchase(m_uid);
    }

    @Override
    public final void onCancel()
    {
        
    }

    String m_uid = "";
};
