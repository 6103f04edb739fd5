/*
 * Slides both screens sideways at once while cross-fading them. The previous screen moves from its
 * current x to device width times -m_dir times SlideXMod while fading out. The next screen starts
 * at width times m_dir times SlideXMod and slides to 0 while fading in.
 */
package uk.seltedor.nsfc;

class c_Transition_Slide extends c_Transition_OutAndIn
{
    /**
     * Holds the direction sign; the two subclasses pass -1 and 1.
     */
    int m_dir;
    public c_Transition_Slide(){
        m_dir=0;
    }
    public final c_Transition_Slide m_Transition_Slide_new(int t_dir) {
        super.m_Transition_OutAndIn_new();
        this.m_dir=t_dir;
        return this;
    }
    /**
     * Leaves m_dir at 0, so both slide targets and the next screen's start are x 0 and only the
     * fades have a visible effect.
     */
    public final c_Transition_Slide m_Transition_Slide_new2() {
        super.m_Transition_OutAndIn_new();
        return this;
    }
    public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        float t_slideSpeed=bb_generated.g_tScreenTransition_SlideSpeed.p_Output();
        float t_fadeSpeed=bb_generated.g_tScreenTransition_FadeSpeed.p_Output();
        p_AddOutTransition((new c_Transition_SlideComponent().m_Transition_SlideComponent_new(m_prevScreen,c_VirtualDisplay.m_Display.m_device_ss_Width*-m_dir*bb_generated.g_tScreenTransition_SlideXMod.p_Output(),t_slideSpeed)));
        p_AddOutTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_prevScreen,1.0f,0.0f,t_fadeSpeed,true,false)));
        p_AddInTransition((new c_Transition_SlideComponent().m_Transition_SlideComponent_new(m_nextScreen,0.0f,t_slideSpeed)));
        // Example: with width 1000, m_dir 1 and a mod of 1, the next screen starts at x 1000 and
        // the previous screen heads to -1000.
        m_nextScreen.root.m_trans.m_x=c_VirtualDisplay.m_Display.m_device_ss_Width*m_dir*bb_generated.g_tScreenTransition_SlideXMod.p_Output();
        p_AddInTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_nextScreen,0.0f,1.0f,t_fadeSpeed,true,false)));
        return t_scrn;
    }
}
