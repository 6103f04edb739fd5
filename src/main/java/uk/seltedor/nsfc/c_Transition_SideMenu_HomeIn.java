/*
 * Side-menu variant whose in phase is only a fade, with no zoom. It replaces the parent's in list
 * with a single fade from 0 to 1 at the home-screen-in speed, and places the next screen at full
 * scale.
 */
package uk.seltedor.nsfc;

class c_Transition_SideMenu_HomeIn extends c_Transition_SideMenu
{
    public final c_Transition_SideMenu_HomeIn m_Transition_SideMenu_HomeIn_new() {
        super.m_Transition_SideMenu_new();
        return this;
    }
    public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        // Removes both the zoom and the fade the parent queued for the next screen.
        m_inTransitions.p_Clear();
        p_AddInTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_nextScreen,0.0f,1.0f,bb_generated.g_tTransitionHomeScreenIn_FadeSpeed.p_Output(),true,false)));
        m_nextScreen.root.m_trans.p_SetScale2(1.0f);
        // At scale 1 each offset is half the size minus half the size, so the screen is placed at
        // (0, 0). This matches what the zoom component's position code gives at scale 1.
        m_nextScreen.root.p_SetPosition(c_VirtualDisplay.m_Display.m_device_ss_Width*0.5f-c_VirtualDisplay.m_Display.m_device_ss_Width*1.0f*0.5f,c_VirtualDisplay.m_Display.m_device_ss_Height*0.5f-c_VirtualDisplay.m_Display.m_device_ss_Height*1.0f*0.5f);
        return t_scrn;
    }
}
