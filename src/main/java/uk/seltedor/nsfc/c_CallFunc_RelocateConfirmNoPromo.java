/*
 * Unlike the other relocation callbacks, this extends CallFuncBase directly. Accept continues the
 * relocate screen through onContinue, and cancel does nothing.
 */
package uk.seltedor.nsfc;

class c_CallFunc_RelocateConfirmNoPromo extends CallFuncBase {

    public c_CallFunc_RelocateConfirmNoPromo()
    {
        super();
    }
    public final c_CallFunc_RelocateConfirmNoPromo m_CallFunc_RelocateConfirmNoPromo_new()
    {
        super.init();
        return this;
    }
    @Override
    public final void onAccept()
    {
        TScreen_EndSeason_Relocate.onContinue();
    }
    @Override
    public final void onCancel()
    {
        
    }
};
