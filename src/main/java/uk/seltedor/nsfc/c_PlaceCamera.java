/*
 * Moves the current camera toward a target point built from four captured expressions, x, y, z and
 * a time, each time the doodad updates. With a c_Gel3D, the target goes through the model
 * transform times the gel's local matrix, and the camera also blends toward the gel's rotation.
 * Otherwise only the model transform applies and rotation is untouched. p_ForceClean runs on both
 * paths.
 */
package uk.seltedor.nsfc;

class c_PlaceCamera extends c_Doodad_X
{
    static c_PlaceCamera m__inst_pool;
    static c_Vec3 m_target;
    static c_Mat4 m_workTrans;

    public final c_PlaceCamera m_PlaceCamera_new()
    {
        super.m_Doodad_X_new();
        return this;
    }

    public static c_PlaceCamera m__Inst_CreatePool()
    {
        return new c_PlaceCamera().m_PlaceCamera_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_PlaceCamera().m_PlaceCamera_new();
    }

    public static c_PlaceCamera m__Inst_Allocate()
    {
        c_PlaceCamera p=c_PlaceCamera.m__inst_pool;
        if(p.p_Alone())
        {
            return (c_PlaceCamera)p.p__Inst_Fact();
        }
        p.m_nxt.m__flags=0;
        return (c_PlaceCamera)p.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String t_word)
    {
        c_Phrase.m_ParseFromBuffer(null);
        m__Inst_Allocate().p_CaptureExps(4);

        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge)
    {
        m_target.p_Set30(m_exps[0].p_AsFloat(),m_exps[1].p_AsFloat(),m_exps[2].p_AsFloat());
        float time=m_exps[3].p_AsFloat();
        c_Gel3D ele=bb_std_lang.as(c_Gel3D.class,t_ge);

        if(ele!=null)
        {
            m_workTrans.p_Set35(c_RenderState.m_current_modelTrans.p_Times5(ele.p_LocalMatrix()));
            c_GelCamera.m_current.p_LerpPos(m_workTrans.p_Times3(m_target),time);
            c_Vec3 euler=ele.p_GetEuler();
            // Euler axes are reordered and negated for the camera, so a gel euler of (10, 20, 30)
            // becomes (10, -30, -20).
            c_GelCamera.m_current.p_LerpEuler(c_Vec3.m_Tmp2(euler.m_x,-euler.m_z,-euler.m_y),time);
        }
        else
        {
            c_GelCamera.m_current.p_LerpPos(c_RenderState.m_current_modelTrans.p_Times3(m_target),m_exps[3].p_AsFloat());
        }
        c_GelCamera.m_current.p_ForceClean();

        return 0;
    }
}
