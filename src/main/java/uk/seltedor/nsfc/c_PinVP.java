/*
 * Pins a c_GelSheet's vanishing point to the screen projection of a point given by the first two
 * of three captured expressions. p_Update4 turns the expressions into a translation and
 * concatenates it with the gel transform stack. It then projects the result's x and y through the
 * current camera and model transform and passes that point, scaled to the device viewport, to the
 * sheet.
 */
package uk.seltedor.nsfc;

class c_PinVP extends c_Doodad_X
{
    static c_PinVP m__inst_pool;
    static c_GMatrix m_workbaked;
    static c_Vec3 m_workpos;
    static c_Vec3 m_workposproj;
    static c_GMatrix m_worktrans;

    public final c_PinVP m_PinVP_new()
    {
        super.m_Doodad_X_new();
        return this;
    }

    public static c_PinVP m__Inst_CreatePool()
    {
        return new c_PinVP().m_PinVP_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_PinVP().m_PinVP_new();
    }

    public static c_PinVP m__Inst_Allocate()
    {
        c_PinVP p=c_PinVP.m__inst_pool;
        if(p.p_Alone())
        {
            return (c_PinVP)p.p__Inst_Fact();
        }
        p.m_nxt.m__flags=0;
        return (c_PinVP)p.m_nxt.p_Remove3();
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
        // For example, a dvwidth of 800 and a dvheight of 600 give 400 and 300, so a projected
        // point (0.5, 0.25) pins the vanishing point at (200, -75).
        float vw2=c_RenderState.m_current_viewport.m_dvwidth*0.5F;
        float vh2=c_RenderState.m_current_viewport.m_dvheight*0.5F;

        m_worktrans.p_SetIdentity();
        m_worktrans.m_x=m_exps[0].p_AsFloat();
        m_worktrans.m_y=m_exps[1].p_AsFloat();

        m_workbaked.p_Concat(c_Gel.m_transtack,m_worktrans);
        m_workpos.p_Set30(m_workbaked.m_x,m_workbaked.m_y,0.0F);
        c_RenderState.m_current_camera.projview.p_Times5(c_RenderState.m_current_modelTrans).p_Project(m_workpos,m_workposproj);

        // projected point scaled to half the device viewport, y flipped
        sheet.p_PinVanishingPoint(m_workposproj.m_x*vw2,-m_workposproj.m_y*vh2);

        return 0;
    }
}
