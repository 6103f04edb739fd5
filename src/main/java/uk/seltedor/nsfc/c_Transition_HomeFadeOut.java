/*
 * Out-then-in transition that adds one out component: a fade of the previous screen from alpha 1
 * to 0 at the home-screen-out speed. No in components are added here.
 */
package uk.seltedor.nsfc;

class c_Transition_HomeFadeOut extends c_Transition_OutThenIn
{
    public final c_Transition_HomeFadeOut m_Transition_HomeFadeOut_new() {
        super.m_Transition_OutThenIn_new();
        return this;
    }
    public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        p_AddOutTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_prevScreen,1.0f,0.0f,bb_generated.g_tTransitionHomeScreenOut_FadeSpeed.p_Output(),true,false)));
        return t_scrn;
    }
}
