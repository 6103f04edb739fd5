/*
 * A c_Transition_OutAndIn in which the outgoing screen slides and fades out while the incoming
 * screen fades in. p_Setup5 calls the base first, because m_prevScreen and m_nextScreen are set
 * only there.
 */
package uk.seltedor.nsfc;

class c_Transition_CoreLoop_HomeIn extends c_Transition_OutAndIn {

    public final c_Transition_CoreLoop_HomeIn m_Transition_CoreLoop_HomeIn_new(int direction) {
        super.m_Transition_OutAndIn_new();
        m_dir = direction;
        
        return this;
    }

    public final c_Transition_CoreLoop_HomeIn m_Transition_CoreLoop_HomeIn_new2() {
        super.m_Transition_OutAndIn_new();
        
        return this;
    }

    @Override
    public final c_GScreen p_Setup5(String screen, boolean push, int pop) {
        
        c_GScreen nextScreen = super.p_Setup5(screen, push, pop);
        
        addOutTransitions();
        p_AddInTransition(new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_nextScreen, 0.0f, 1.0f, bb_generated.g_tTransitionHomeScreenIn_FadeSpeed.p_Output(), true, false));

        return nextScreen;
        
    }

    // The previous screen slides away against the direction while fading out.
    private void addOutTransitions() {
        // The target is width × -m_dir × the tweak factor: width 1000, m_dir 1 and factor 0.5 give
        // -500, a move to the left.
        p_AddOutTransition(new c_Transition_SlideComponent().m_Transition_SlideComponent_new(m_prevScreen, c_VirtualDisplay.m_Display.m_device_ss_Width * -m_dir * (bb_generated.g_tScreenTransition_SlideXMod.p_Output()), bb_generated.g_tScreenTransition_SlideSpeed.p_Output()));
        p_AddOutTransition(new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_prevScreen, 1.0f, 0.0f, bb_generated.g_tScreenTransition_FadeSpeed.p_Output(), true, false));
    }

    /**
     * Stays 0 with the no-argument constructor, which makes the slide target 0.
     */
    int m_dir = 0;
    
}
