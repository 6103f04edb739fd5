/*
 * An out-then-in transition that runs an optional action at the end of each phase and holds that
 * phase open until the action's p_Loaded is true. Loading starts in p_HitGadget when the gadget
 * name equals m_s_load. It goes to the out action while any out components exist, and to the in
 * action otherwise.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_Base extends c_Transition_OutThenIn {

    public final c_Transition_Delayed_Base m_Transition_Delayed_Base_new(c_Transition_Delayed_Action outAction, c_Transition_Delayed_Action inAction) {
        
        super.m_Transition_OutThenIn_new();
        m_delayedOutAction = outAction;
        m_delayedInAction = inAction;
        
        return this;
    }
    
    public final c_Transition_Delayed_Base m_Transition_Delayed_Base_new2() {
        super.m_Transition_OutThenIn_new();
        return this;
    }
        
    // Waits for the in action to finish loading before running it.
    @Override
    public boolean p_FinishedInTransitions() {
        
        // A null action is skipped; while the action is unloaded the in phase reports unfinished,
        // so p_Finished is not reached.
        if (m_delayedInAction != null) {
            if (m_delayedInAction.p_Loaded() == false) {
                return false;
            } else {
                m_delayedInAction.p_Run();
            }
        }
        
        return super.p_FinishedInTransitions();
    }
    
    @Override
    public boolean p_FinishedOutTransitions() {
        // Until the out action reports loaded, this returns false and the out phase does not count
        // as finished.
        if (m_delayedOutAction != null) {
            if (m_delayedOutAction.p_Loaded() == false) {
                return false;
            } else {
                m_delayedOutAction.p_Run();
            }
        }

        // Forces the Active tweak to 1 between the two phases.
        bb_generated.g_tScreenTransition_Active.m_value = 1.0f;
        
        return super.p_FinishedOutTransitions();
    }

    @Override
    public final void p_HitGadget(String gadget, String param) {
        // compareTo returning 0 means the two strings are equal.
        if (gadget.compareTo(m_s_load) == 0) {
            (m_outTransitions.p_Length2() > 0 ? m_delayedOutAction : m_delayedInAction).p_Load();
        }
    }   
    
    static String m_s_load;
    c_Transition_Delayed_Action m_delayedOutAction = null;
    c_Transition_Delayed_Action m_delayedInAction = null;
    
}
