package uk.seltedor.nsfc;

/**
 * Confirms a pack purchase after the squad-limit warning. m_uid is the pack passed to
 * BeginPurchase.
 */
class c_CallFunc_PackReachedSquadLimit extends CallFuncBase {

    public c_CallFunc_PackReachedSquadLimit()
    {
        super();
    }
    public final c_CallFunc_PackReachedSquadLimit m_CallFunc_PackReachedSquadLimit_new(String packuid)
    {
        super.m_CallFunc_Base_new();
        m_uid = packuid;
        return this;
    }
    public final c_CallFunc_PackReachedSquadLimit m_CallFunc_PackReachedSquadLimit_new2()
    {
        super.m_CallFunc_Base_new();
        return this;
    }
    @Override
    public final void p_OnAccept()
    {
        // call 'go ahead' function.
        c_Store.m_Inst2().p_BeginPurchase(m_uid);
    }

    /**
     * Declining starts no purchase.
     */
    @Override
    public final void p_OnCancel()
    {
        
    }

    String m_uid = "";
};
