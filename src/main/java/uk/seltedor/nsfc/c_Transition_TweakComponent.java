/*
 * Completion check that moves nothing on screen. Pump3 reports done while a tweak value's output
 * lies in the inclusive range from min to max, and it can report false again if the value leaves
 * that range.
 */
package uk.seltedor.nsfc;

class c_Transition_TweakComponent extends c_Transition_Component
{
    c_TweakValueFloat m_twk;
    float m_minValue;
    float m_maxValue;
    public c_Transition_TweakComponent(){
        m_twk=null;
        m_minValue=0.0f;
        m_maxValue=0.0f;
    }
    public final c_Transition_TweakComponent m_Transition_TweakComponent_new(c_GScreen t_scrn,c_TweakValueFloat t_twk,float t_min,float t_max) {
        super.m_Transition_Component_new(t_scrn);
        this.m_twk=t_twk;
        this.m_minValue=t_min;
        this.m_maxValue=t_max;
        return this;
    }
    public final c_Transition_TweakComponent m_Transition_TweakComponent_new2() {
        super.m_Transition_Component_new2();
        return this;
    }
    public final boolean p_Pump3(){
        // The output is read twice. When min equals max, as in the wipe's in phase, only an exact
        // match passes.
        return m_twk.p_Output()>=m_minValue && m_twk.p_Output()<=m_maxValue;
    }
}
