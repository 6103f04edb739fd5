/*
 * Defines an input-box listener that moves the setup screen's focused item to 3 when the box is
 * entered and back to 0 when it is left.
 */
package uk.seltedor.nsfc;

class c_SeedInputBoxListener extends c_TInputBoxListener
{
    public c_SeedInputBoxListener()
    {
    }
    
    public final c_SeedInputBoxListener m_SeedInputBoxListener_new()
    {
        super.m_TInputBoxListener_new();
        return this;
    }
    
    @Override
    public final void p_OnEnter()
    {
        c_UIScreen_Setup.m_SetFocusedItem(3);
    }
    
    @Override
    public final void p_OnExit2(boolean t_force)
    {
        // Focus returns to 0 whatever the value of t_force.
        c_UIScreen_Setup.m_SetFocusedItem(0);
    }
}
