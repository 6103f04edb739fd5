/*
 * A lazily created single instance that starts screen transitions on the "GameScreen" shell and
 * drives them each frame. p_Transition either switches screens at once or hands the work to a
 * transition's p_Setup5 and keeps that transition as current. p_Transition_Delayed fills a second,
 * independent slot. p_Update2 pumps both slots and stores whatever p_Pump3 returns, and
 * p_HitGadget forwards gadget hits to both.
 */
package uk.seltedor.nsfc;

class c_TransitionManager {

    public final c_TransitionManager m_TransitionManager_new() {
        return this;
    }
    
    static c_TransitionManager m_instance;
    
    public static c_TransitionManager m_Get() {
        // Built on the first call; later calls return the same object.
        if (m_instance == null) {
            m_instance = new c_TransitionManager().m_TransitionManager_new();
        }
        
        return m_instance;
    }
    
    public final void p_HitGadget(String s1, String s2) {
        if (m_currentTransition != null) {
            m_currentTransition.p_HitGadget(s1, s2);
        }
        if (m_delayedTransition != null) {
            m_delayedTransition.p_HitGadget(s1, s2);
        }
    }
    
    public final c_GScreen p_Transition(String screen, c_Transition_Base transition, boolean push, int pop) {
        // Records whether GameScreen was visible at request time; a Visible value above zero
        // counts as visible.
        m_gameScreenVis = c_GShell.m_Get("GameScreen").settings.m_Visible > 0;
        
        // No transition (or a placeholder one): switch screens straight away.
        if ((transition == null) || (bb_std_lang.as(c_Transition_TODO.class, transition) != null)) {
            // Any running transition is dropped and the Active tweak reset here, since no
            // transition's p_Finished will do it on this path.
            m_currentTransition = null;
            c_GShell.m_ClearShell("PrevGameScreen");   
            c_TweakValueFloat.m_Set("ScreenTransition", "Active", 0.0f);
            // When not pushing and pop > 0, the screen left on top is returned, as the transition
            // path does.
            for (int i = 0; i < pop; i++) {
                // Pops come before the push or set-active: push with pop 2 removes two screens,
                // then pushes the new one on top.
                c_GShell.m_Get("GameScreen").stack.p_Pop();
            }
            if (push) {
                return c_GShell.m_Push2("GameScreen", screen, false, true);
            } else {
                if (pop > 0) {
                    return c_GShell.m_GetCurrent("GameScreen");
                } else {
                    return c_GShell.m_SetActive("GameScreen", screen, false, true);
                }
            }            
        } else {
            m_currentTransition = transition;
            // Popping, parking the old screen and choosing the next screen all move into the
            // transition's own setup.
            return transition.p_Setup5(screen, push, pop);
        }
    }
    
    public final c_GScreen p_Transition_Delayed(c_Transition_Base transition, String screen, boolean push, int pop) {
        // Replaces any delayed transition already held; its setup changes the screens at once, and
        // only the pumping is separate.
        m_delayedTransition = transition;
        return transition.p_Setup5(screen, push, pop);
    }
    
    public final void p_Update2() {
        if (m_currentTransition != null) {
            // A null return clears the slot, so that transition is pumped no more.
            m_currentTransition = m_currentTransition.p_Pump3();
        }
        if (m_delayedTransition != null) {
            m_delayedTransition = m_delayedTransition.p_Pump3();
        }
    }
    
    c_Transition_Base m_currentTransition = null;
    c_Transition_Base m_delayedTransition = null;
    boolean m_gameScreenVis = false;
}
