/*
 * Scales a screen's root about the display centre toward a target scale, one step per Pump3. In
 * constant-rate mode a timer advanced by frame delta times speed interpolates linearly from the
 * start scale. Otherwise the current scale eases toward the target by a frame-scaled lerp. Each
 * pump applies the new scale through p_UpdateScale, snapping to the target and returning true once
 * within 0.001.
 */
package uk.seltedor.nsfc;

class c_Transition_ZoomComponent extends c_Transition_Component
{
    float m_scale;
    /**
     * Read only in constant-rate mode, as the fixed start of the linear interpolation.
     */
    float m_startScale;
    float m_targetScale;
    float m_scaleSpeed;
    boolean m_constantRate;
    float m_constantRateTimer;
    public c_Transition_ZoomComponent(){
        m_scale=0.0f;
        m_startScale=0.0f;
        m_targetScale=0.0f;
        m_scaleSpeed=0.0f;
        m_constantRate=false;
        m_constantRateTimer=0.0f;
    }
    public final c_Transition_ZoomComponent m_Transition_ZoomComponent_new(c_GScreen t_scrn,float t_startScale,float t_targetScale,float t_scaleSpeed,boolean t_constantRate) {
        super.m_Transition_Component_new(t_scrn);
        this.m_scale=t_startScale;
        this.m_startScale=t_startScale;
        this.m_targetScale=t_targetScale;
        this.m_scaleSpeed=t_scaleSpeed;
        this.m_constantRate=t_constantRate;
        this.m_constantRateTimer=0.0f;
        return this;
    }
    public final c_Transition_ZoomComponent m_Transition_ZoomComponent_new2() {
        super.m_Transition_Component_new2();
        return this;
    }
    public final boolean p_Pump3(){
        if(m_constantRate){
            // The timer is clamped to 1 only inside the lerp, so it keeps growing while the value
            // held stays at the target.
            m_constantRateTimer+=bb_timers.g_gameFrameDelta*m_scaleSpeed;
            m_scale=bb_functions.g_Lerp(m_startScale,m_targetScale,bb_math2.g_Min2(1.0f,m_constantRateTimer));
        }else{
            m_scale=bb_functions.g_Lerp(m_scale,m_targetScale,bb_timers.g_frameLerp.p_Scale2(m_scaleSpeed));
        }
        // Snapping makes the final applied scale exactly the target, not a value just short of it.
        if(bb_math2.g_Abs2(m_scale-m_targetScale)<0.001f){
            m_scale=m_targetScale;
            p_UpdateScale();
            return true;
        }
        p_UpdateScale();
        return false;
    }
    public final void p_UpdateScale(){
        m_screen.root.m_trans.p_SetScale2(m_scale);
        // The offsets keep the display centre fixed. For example, width 1000 at scale 0.8 gives x
        // = 500 - 400 = 100.
        m_screen.root.p_SetPosition(c_VirtualDisplay.m_Display.m_device_ss_Width*0.5f-c_VirtualDisplay.m_Display.m_device_ss_Width*m_scale*0.5f,c_VirtualDisplay.m_Display.m_device_ss_Height*0.5f-c_VirtualDisplay.m_Display.m_device_ss_Height*m_scale*0.5f);
    }
}
