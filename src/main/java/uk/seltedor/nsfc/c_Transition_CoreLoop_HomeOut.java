/*
 * A c_Transition_OutThenIn in which the outgoing screen fades out, then the incoming screen slides
 * in from the m_dir side while fading in. p_Setup5 runs the base setup first so that both screens
 * are known before components are added.
 */
package uk.seltedor.nsfc;

class c_Transition_CoreLoop_HomeOut extends c_Transition_OutThenIn {

    public final c_Transition_CoreLoop_HomeOut m_Transition_CoreLoop_HomeOut_new(int direction) {
        super.m_Transition_OutThenIn_new();
        m_dir = direction;
        
        return this;
    }
    
    public final c_Transition_CoreLoop_HomeOut m_Transition_CoreLoop_HomeOut_new2() {    
        super.m_Transition_OutThenIn_new();
        
        return this;
    }

    @Override
    public final c_GScreen p_Setup5(String screen, boolean push, int pop) {
        
        c_GScreen nextScreen = super.p_Setup5(screen, push, pop);
        
        p_AddOutTransition(new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_prevScreen, 1.0f, 0.0f, bb_generated.g_tTransitionHomeScreenOut_FadeSpeed.p_Output(), true, false));
        p_AddInTransition(new c_Transition_SlideComponent().m_Transition_SlideComponent_new(m_nextScreen, 0.0f, bb_generated.g_tScreenTransition_SlideSpeed.p_Output()));
        // Start the next screen off to the side so it slides in to x = 0.
        m_nextScreen.root.m_trans.m_x = c_VirtualDisplay.m_Display.m_device_ss_Width * m_dir * (bb_generated.g_tScreenTransition_SlideXMod.p_Output());
        p_AddInTransition(new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_nextScreen, 0.0f, 1.0f, bb_generated.g_tScreenTransition_FadeSpeed.p_Output(), true, false));

        return nextScreen;

    }

    int m_dir = 0;
    
}
