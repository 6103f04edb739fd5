/*
 * Work for a delayed transition: p_Load starts loading, p_Loaded reports readiness and is true by
 * default, and p_Run does the work.
 */
package uk.seltedor.nsfc;

abstract class c_Transition_Delayed_Action {

    public final c_Transition_Delayed_Action m_Transition_Delayed_Action_new() {
        return this;
    }
    
    public void p_Load() {
    }

    public boolean p_Loaded() {
        return true;
    }

    public abstract void p_Run();
    
}
