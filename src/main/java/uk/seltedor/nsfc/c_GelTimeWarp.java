package uk.seltedor.nsfc;

/**
 * Runs the script time of the gels beneath it at a different speed: while its children draw,
 * the bb_geltimewarp deltas are scaled by m_warp (1 is normal speed, 0 stops them) and the script
 * clock is this gel's own, advanced by the scaled deltas. The outer values come back afterwards.
 */
class c_GelTimeWarp extends c_Gel {
    static c_GelTimeWarp m__inst_pool;
    c_Expression m_warp = null;
    int m_ms = 0;

    public final c_GelTimeWarp m_GelTimeWarp_new() {
        super.m_Gel_new();
        return this;
    }

    public static c_GelTimeWarp m__Inst_CreatePool() {
        return new c_GelTimeWarp().m_GelTimeWarp_new();
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_GelTimeWarp().m_GelTimeWarp_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    public static c_GelTimeWarp m__Inst_Allocate() {
        c_GelTimeWarp t_pool = m__inst_pool;
        if (t_pool.p_Alone()) {
            return (c_GelTimeWarp) t_pool.p__Inst_Fact();
        }
        t_pool.m_nxt.m__flags = 0;
        return (c_GelTimeWarp) t_pool.m_nxt.p_Remove3();
    }

    @Override
    public int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_GelTimeWarp t_g = bb_std_lang.as(c_GelTimeWarp.class, m_instance);
        if (m_warp != null) {
            m_warp.p_InstantiateOnce();
            t_g.m_warp = bb_std_lang.as(c_Expression.class, m_warp.m_instance);
        }
        t_g.m_ms = m_ms;
        return 0;
    }

    @Override
    public int p_Shelve() {
        if (m_warp != null) {
            m_warp.p_Shelve();
            m_warp = null;
        }
        m_ms = 0;
        super.p_Shelve();
        return 0;
    }

    @Override
    public int p_PostDraw() {
        int t_ms = bb_geltimewarp.g_scriptMS;
        int t_msDelta = bb_geltimewarp.g_scriptMSDelta;
        float t_frameDelta = bb_geltimewarp.g_scriptFrameDelta;
        float t_f = m_warp != null ? m_warp.p_AsFloat() : 1.0f;
        bb_geltimewarp.g_scriptMSDelta = (int) (t_msDelta * t_f);
        bb_geltimewarp.g_scriptFrameDelta = t_frameDelta * t_f;
        m_ms += bb_geltimewarp.g_scriptMSDelta;
        bb_geltimewarp.g_scriptMS = m_ms;
        super.p_PostDraw();
        bb_geltimewarp.g_scriptMS = t_ms;
        bb_geltimewarp.g_scriptMSDelta = t_msDelta;
        bb_geltimewarp.g_scriptFrameDelta = t_frameDelta;
        return 0;
    }
}
