/*
 * Sets a gel's draw depth from its baked y position plus an offset expression, and reports that
 * depth to the current strata.
 */
package uk.seltedor.nsfc;

class c_YDepth extends c_Doodad_1 {
    static c_YDepth m__inst_pool;

    public final c_YDepth m_YDepth_new() {
        super.m_Doodad_1_new();
        return this;
    }

    public static c_YDepth m__Inst_CreatePool() {
        return new c_YDepth().m_YDepth_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_YDepth().m_YDepth_new();
    }

    public static c_YDepth m__Inst_Allocate() {
        c_YDepth yDepth = m__inst_pool;
        if (yDepth.p_Alone()) {
            return (c_YDepth) yDepth.p__Inst_Fact();
        }
        yDepth.m_nxt.m__flags = 0;
        return (c_YDepth) yDepth.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String str) {
        c_Phrase.m_ParseFromBuffer(null);
        // Allocates a pooled instance and captures one expression, which p_Update4 reads as the
        // depth offset.
        m__Inst_Allocate().p_CaptureExps(1);
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel gel) {
        // Rebakes first so the depth follows this frame's position: with baked y 120.7 and offset
        // 5, depth is 125, because the cast truncates toward zero.
        gel.m_bakedTrans.p_Concat(c_Gel.m_transtack, gel.m_trans);
        gel.m_depth = (int) (gel.m_bakedTrans.m_y + this.m_exps0.p_AsFloat());
        c_GStrata.m_current.updateDepth(gel.m_depth);
        return 0;
    }
}
