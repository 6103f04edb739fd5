/*
 * Eases a screen root's x position toward a target on each Pump3, using a frame-scaled lerp. It
 * snaps to the target and reports done once the distance is under 1.
 */
package uk.seltedor.nsfc;

class c_Transition_SlideComponent extends c_Transition_Component
{
    float m_speed;
    float m_target;
    public c_Transition_SlideComponent(){
        m_speed=0.0f;
        m_target=0.0f;
    }
    public final c_Transition_SlideComponent m_Transition_SlideComponent_new(c_GScreen t_scrn,float t_target,float t_speed) {
        super.m_Transition_Component_new(t_scrn);
        this.m_speed=t_speed;
        this.m_target=t_target;
        return this;
    }
    public final c_Transition_SlideComponent m_Transition_SlideComponent_new2() {
        super.m_Transition_Component_new2();
        return this;
    }
    public final boolean p_Pump3(){
        // Starts from the current x each call, so any change made to x between pumps becomes the
        // new starting point.
        m_screen.root.m_trans.m_x=bb_functions.g_Lerp(m_screen.root.m_trans.m_x,m_target,bb_timers.g_frameLerp.p_Scale2(m_speed));
        // The threshold is an absolute 1, larger than the 0.001 the fade and zoom use, since x
        // spans screen widths.
        if(bb_math2.g_Abs2(m_screen.root.m_trans.m_x-m_target)<1.0f){
            m_screen.root.m_trans.m_x=m_target;
            return true;
        }
        return false;
    }
}
