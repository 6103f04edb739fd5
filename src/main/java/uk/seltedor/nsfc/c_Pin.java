/*
 * Places a c_GelSheet on screen at the projection of a point given by two script expressions,
 * using a third expression as depth. p_Parse captures the three expressions into a pooled
 * instance. p_Update4 runs the point through the gel transform stack and the current camera, then
 * divides by the sheet camera's projection of m_punit to get the sheet position. Static scratch
 * matrices and vectors are shared by all pins, so their contents only hold within one update.
 */
package uk.seltedor.nsfc;

class c_Pin extends c_Doodad_X
{
    static c_Pin m__inst_pool;
    static c_Vec3 m_punit;
    static c_Vec3 m_punitt;
    static c_GMatrix m_workbaked;
    static c_Vec3 m_workpos;
    static c_Vec3 m_workposproj;
    static c_GMatrix m_worktrans;

    public final c_Pin m_Pin_new()
    {
        super.m_Doodad_X_new();
        return this;
    }

    public static c_Pin m__Inst_CreatePool()
    {
        return new c_Pin().m_Pin_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_Pin().m_Pin_new();
    }

    public static c_Pin m__Inst_Allocate()
    {
        c_Pin p=c_Pin.m__inst_pool;
        if(p.p_Alone())
        {
            return (c_Pin)p.p__Inst_Fact();
        }
        p.m_nxt.m__flags=0;
        return (c_Pin)p.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String t_word)
    {
        c_Phrase.m_ParseFromBuffer(null);
        m__Inst_Allocate().p_CaptureExps(3);

        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge)
    {
        c_GelSheet sheet=bb_std_lang.as(c_GelSheet.class,t_ge);
        m_worktrans.p_SetIdentity();
        m_worktrans.m_x=m_exps[0].p_AsFloat();
        m_worktrans.m_y=m_exps[1].p_AsFloat();

        // Only the x and y translation of the concatenated matrix are used below; the point is
        // taken at z 0.
        m_workbaked.p_Concat(c_Gel.m_transtack,m_worktrans);
        m_workpos.p_Set30(m_workbaked.m_x,m_workbaked.m_y,0.0F);
        c_RenderState.m_current_camera.projview.p_Times5(c_RenderState.m_current_modelTrans).p_Project(m_workpos,m_workposproj);
        float z=m_exps[2].p_AsFloat();
        m_punit.m_z=z;
        if(sheet.m_camera.fov>0.0F)
        {
            m_workposproj.m_y=-m_workposproj.m_y;
            sheet.m_camera.projection.p_Project(m_punit,m_punitt);
            sheet.p_SetPos(c_Vec3.m_Tmp2(m_workposproj.m_x/m_punitt.m_x,m_workposproj.m_y/m_punitt.m_y,z));
        }
        else{
            // In the non-perspective case both axes flip, the unit projection is scaled by half
            // the logical viewport, and the result is offset into the device viewport. For
            // example, a projected x of -0.5 becomes 0.5, and a unit x of 1.0 over half of a
            // vwidth of 800 gives 0.0025, so x = 400 + 200 + dvleft with a dvwidth of 800.
            c_GelViewport gev=c_RenderState.m_current_viewport;
            float vw2=gev.m_dvwidth*0.5F;
            float vh2=gev.m_dvheight*0.5F;

            m_workposproj.m_x=-m_workposproj.m_x;
            m_workposproj.m_y=-m_workposproj.m_y;
            sheet.m_camera.projection.p_Project(m_punit,m_punitt);
            m_punitt.m_x/=gev.m_vwidth*0.5F;
            m_punitt.m_y/=gev.m_vheight*0.5F;

            sheet.p_SetPos(c_Vec3.m_Tmp2(vw2+m_workposproj.m_x/m_punitt.m_x+gev.m_dvleft,vh2+m_workposproj.m_y/m_punitt.m_y+gev.m_dvtop,z));
        }

        return 0;
    }
}
