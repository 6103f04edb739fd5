/*
 * Moves rename-screen focus to item 2 when the input box is entered and back to item 0 when it is
 * exited, whether forced or not.
 */
package uk.seltedor.nsfc;

class StadiumNameInputBoxListener extends c_TInputBoxListener {

    
    public final StadiumNameInputBoxListener m_StadiumNameInputBoxListener_new() {
        super.m_TInputBoxListener_new();
        return this;
    }
    
 
    @Override public final void p_OnEnter() {
        c_UIScreen_Rename.m_SetFocusedItem(2);
    }
    
    @Override public final void p_OnExit2(boolean t_force) {
        c_UIScreen_Rename.m_SetFocusedItem(0);
    }
}
