/*
 * Listener for a code input box: entering the box sets the redeem-code screen's focused item to 1,
 * and leaving it resets the focus to 0.
 */
package uk.seltedor.nsfc;

class CodeFInputBoxListener extends c_TInputBoxListener{
    public final CodeFInputBoxListener m_CodeFInputBoxListener_new(){
        super.m_TInputBoxListener_new();
        return this;
    }
    @Override
    public final void p_OnEnter(){
        c_UIScreen_RedeemCode.m_SetFocusedItem(1);
    }
    @Override
    public final void p_OnExit2(boolean t_force){
        c_UIScreen_RedeemCode.m_SetFocusedItem(0);
    }
}
