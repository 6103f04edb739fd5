/*
 * Stores the in and out easing powers for a tween modifier doodad, parsed from string parameters
 * or a phrase, copied onto its instance when imprinted and reset to 1.0 on shelving. p_GetLerp
 * shapes the shared static tween position with these powers, so that position must be set before
 * each call.
 */
package uk.seltedor.nsfc;

//Tween modifiers
abstract class Tweener extends c_Doodad{
    
    float m_powerIn=1.0f;
    float m_powerOut=1.0f;
    
    public final Tweener m_Tweener_new(){
        super.m_Doodad_new();
        return this;
    }
    
    @Override
    public int p_ImprintInstance(){
        super.p_ImprintInstance();
        // The imprinted instance is cast to Tweener so the parsed powers travel with it.
        Tweener t_tweener=bb_std_lang.as(Tweener.class,m_instance);
        t_tweener.m_powerIn=m_powerIn;
        t_tweener.m_powerOut=m_powerOut;
        return 0;
    }
    
    @Override
    public int p_Shelve(){
        // Both powers return to their default of 1.0 before the base shelve, so a reused doodad
        // starts unshaped.
        m_powerIn=1.0f;
        m_powerOut=1.0f;
        super.p_Shelve();
        return 0;
    }
    
    public final int p_ParsePowers(String[] t_params,int t_firstParam){
        // Two or more parameters from t_firstParam set each power separately, exactly one sets
        // both from the same value, and none leaves the powers unchanged; the in value has 1 added
        // and the out value is subtracted from 1, so 0 gives the default 1.0.
        if(bb_std_lang.length(t_params)>t_firstParam+1){
            m_powerIn=c_MathUtils.m_EvalFloat2(t_params[t_firstParam],0)+1.0f;
            m_powerOut=1.0f-c_MathUtils.m_EvalFloat2(t_params[t_firstParam+1],0);
        }else if(bb_std_lang.length(t_params)>t_firstParam){
            m_powerIn=c_MathUtils.m_EvalFloat2(t_params[t_firstParam],0)+1.0f;
            m_powerOut=1.0f-c_MathUtils.m_EvalFloat2(t_params[t_firstParam],0);
        }
        return 0;
    }
    
    public final int p_ParsePowers2(c_Phrase t_params){
        float t_powIn=t_params.p_PopFloat(0.0f);
        m_powerIn=t_powIn+1.0f;
        // The second pop defaults to the first value, so a phrase holding one number shapes both
        // ends alike.
        m_powerOut=1.0f-t_params.p_PopFloat(t_powIn);
        return 0;
    }
    
    static float m_tween;
    
    public final float p_GetLerp(){
        float t_t=Tweener.m_tween;
        float t_s=1.0f-t_t;
        // Cubic in t that is 0 at t=0 and 1 at t=1 whatever the powers; with both powers 1 and
        // t=0.5, s=0.5 gives 0.125+0.375=0.5.
        return t_s*t_s*t_t*m_powerIn+(m_powerOut*t_s+1.0f)*t_t*t_t;
    }
}
