/*
 * Fades a stadium model when it stands between the current camera and the active ball. Parsing
 * allocates a pooled instance that captures one expression. Each update casts a ray from the
 * camera towards the ball and moves it into the model's local space through the inverse of the
 * current model transform. If the ray picks the model, the first expression is set from the
 * roof-fade tweak's output. Instances come from a shared pool, with the factory used when the pool
 * head reports p_Alone.
 */
package uk.seltedor.nsfc;

class StadiumModelFade extends c_Doodad_1 {
    
    public final StadiumModelFade m_StadiumModelFade_new() {
        super.m_Doodad_1_new();
        return this;
    }
    
    static StadiumModelFade m__inst_pool;
    
    public static StadiumModelFade m__Inst_CreatePool() {
        return (new StadiumModelFade()).m_StadiumModelFade_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return (new StadiumModelFade()).m_StadiumModelFade_new();
    }

    public static StadiumModelFade m__Inst_Allocate() {
        // With nothing else pooled a fresh instance is built by the factory; otherwise the node
        // after the head has its flags cleared and is unlinked for reuse.
        if(m__inst_pool.p_Alone()) return (StadiumModelFade)m__inst_pool.p__Inst_Fact();
        m__inst_pool.m_nxt.m__flags = 0;
        return (StadiumModelFade)m__inst_pool.m_nxt.p_Remove3();
    }
    
    @Override
    public final int p_Parse(String t_word) {
        c_Phrase.m_ParseFromBuffer(null);
        StadiumModelFade t_i = m__Inst_Allocate();
        // t_word is not read, and the result is always 0.
        t_i.p_CaptureExps(1);
        
        return 0;
    }
    
    @Override
    public final int p_Update4(c_Gel ge) {
        c_GelDrawStaticModel t_gmod = (c_GelDrawStaticModel)ge;
        
        // With no active ball there is nothing to test against, so the expression is left
        // unchanged.
        if(bb_class_matchenginesoccer.g_activeball == null) return 0;
        
        // Cast a ray from the camera towards the ball, in the model's local space
        m_workingRay.m_position = c_GelCamera.m_current.p_GetPos();
        m_workingRay.m_direction = c_Vec3.m_Tmp2(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 0.0f).p_Minus3(m_workingRay.m_position).p_Normalize();
        
        // The ray starts in world space. Its position is then mapped as a point and its direction
        // without translation, and the direction is renormalised in case the transform scales it.
        c_Mat4 t_invmat = c_RenderState.m_current_modelTrans.p_Inverse();
        m_workingRay.m_position = t_invmat.p_Times3(m_workingRay.m_position);
        t_invmat.p_TimesNoTrans(c_Vec3.m_Tmp3(m_workingRay.m_direction), m_workingRay.m_direction);
        m_workingRay.m_direction.p_MakeNormal();
        
        // The model blocks the view of the ball, so fade it
        if (c_Raycasting.m_Pick(t_gmod.m_model, m_workingRay) != null) {
            // Only a hit sets the expression; a miss leaves whatever value it already held.
            m_exps0.p_Set9(bb_generated.g_tMatch_RoofFade.p_Output());
        } 
        
        return 0;
    }
    /**
     * One ray is shared by all instances and rewritten on every update.
     */
    static c_Ray m_workingRay;
}
