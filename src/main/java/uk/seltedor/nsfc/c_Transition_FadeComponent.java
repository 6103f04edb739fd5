/*
 * Fades a screen's DissolveRoot gadget from a start alpha to a target alpha, one step per Pump3
 * call. In constant-rate mode a timer advanced by frame delta times speed interpolates linearly
 * from the start alpha. Otherwise the alpha eases toward the target by a frame-scaled lerp and
 * snaps once within 0.001. After the target is reached the engine render counter is stored, and
 * completion is reported only once that counter has moved at least two past it.
 */
package uk.seltedor.nsfc;

class c_Transition_FadeComponent extends c_Transition_Component
{
    float m_alpha;
    float m_targetAlpha;
    float m_fadeSpeed;
    boolean m_constantRate;
    float m_constantRateTimer;
    c_GGadget m_fadeGadg;
    /**
     * Holds the engine render count from when the fade reached its target. Pump3 returns true only
     * once the engine counter exceeds this value plus one.
     */
    int m_renderCounter;
    public c_Transition_FadeComponent(){
        m_alpha=0.0f;
        m_targetAlpha=0.0f;
        m_fadeSpeed=0.0f;
        m_constantRate=false;
        m_constantRateTimer=0.0f;
        m_fadeGadg=null;
        m_renderCounter=0;
    }
    public final c_Transition_FadeComponent m_Transition_FadeComponent_new(c_GScreen t_scrn,float t_startAlpha,float t_targetAlpha,float t_fadeSpeed,boolean t_setToStartAlpha,boolean t_constantRate) {
        super.m_Transition_Component_new(t_scrn);
        this.m_alpha=t_startAlpha;
        this.m_targetAlpha=t_targetAlpha;
        this.m_fadeSpeed=t_fadeSpeed;
        this.m_constantRate=t_constantRate;
        this.m_constantRateTimer=0.0f;
        // If no gadget is created, every Pump3 call reports done at once and no alpha is ever set.
        this.m_fadeGadg=c_GGadget.m_CreateDurable(t_scrn,"DissolveRoot",0,0);
        if(this.m_fadeGadg!=null){
            // When this flag is false, the gadget keeps its current alpha until the first pump
            // writes one.
            if(t_setToStartAlpha){
                this.m_fadeGadg.m_root.p_SetAlpha(this.m_alpha);
            }
        }
        return this;
    }
    public final c_Transition_FadeComponent m_Transition_FadeComponent_new2() {
        super.m_Transition_Component_new2();
        return this;
    }
    public final boolean p_Pump3(){
        if(m_fadeGadg==null){
            return true;
        }
        if(m_constantRate){
            if(m_constantRateTimer>=1.0f){
                // Strictly greater than stored plus one: with a stored value of 10, this returns
                // true from render 12 onward.
                if(c_GameEngine.m_renderCounter>m_renderCounter+1){
                    return true;
                }
                // If the engine counter is ever below the stored value, the stored value is
                // lowered to match, so completion is still reached.
                if(m_renderCounter>c_GameEngine.m_renderCounter){
                    m_renderCounter=c_GameEngine.m_renderCounter;
                }
                return false;
            }
            // In this mode m_alpha stays the start value. For example, speed 2 and delta 0.1 add
            // 0.2 per pump, so the fifth pump reaches 1.
            m_constantRateTimer+=bb_timers.g_gameFrameDelta*m_fadeSpeed;
            m_fadeGadg.m_root.p_SetAlpha(bb_functions.g_Lerp(m_alpha,m_targetAlpha,bb_math2.g_Min2(1.0f,m_constantRateTimer)));
            // On the pump where the timer reaches 1, control falls through so the render counter
            // is recorded.
            if(!(m_constantRateTimer>=1.0f)){
                return false;
            }
        }else{
            if(m_alpha==m_targetAlpha){
                if(c_GameEngine.m_renderCounter>m_renderCounter+1){
                    return true;
                }
                if(m_renderCounter>c_GameEngine.m_renderCounter){
                    m_renderCounter=c_GameEngine.m_renderCounter;
                }
                return false;
            }
            // This lerp is not clamped, so a scaled step over 1 would overshoot the target.
            m_alpha=bb_functions.g_Lerp(m_alpha,m_targetAlpha,bb_timers.g_frameLerp.p_Scale2(m_fadeSpeed));
            // Snaps to the exact target so the equality test above holds on later pumps.
            if(bb_math2.g_Abs2(m_alpha-m_targetAlpha)<0.001f){
                m_alpha=m_targetAlpha;
                m_fadeGadg.m_root.p_SetAlpha(m_alpha);
            }else{
                m_fadeGadg.m_root.p_SetAlpha(m_alpha);
                return false;
            }
        }
        // Fade reached its target: remember the frame so completion is reported one render later
        m_renderCounter=c_GameEngine.m_renderCounter;
        return false;
    }
}
