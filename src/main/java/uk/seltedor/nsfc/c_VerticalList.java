package uk.seltedor.nsfc;

/**
 * Lays out a parent's children top to bottom, the vertical twin of HorizontalList. Each child goes
 * at the running offset, which then grows by the child's height plus m_gapy.
 */
class c_VerticalList extends c_Doodad {
    static c_VerticalList m__inst_pool;
    int m_gapy = 0;
    int m_starty = 0;
    boolean m_offsetFirst = false;

    public final c_VerticalList m_VerticalList_new() {
        super.m_Doodad_new();
        return this;
    }

    public static c_VerticalList m__Inst_CreatePool() {
        return new c_VerticalList().m_VerticalList_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_VerticalList().m_VerticalList_new();
    }

    public static c_VerticalList m__Inst_Allocate() {
        c_VerticalList t_pool = m__inst_pool;
        if (t_pool.p_Alone()) {
            return (c_VerticalList) t_pool.p__Inst_Fact();
        }
        t_pool.m_nxt.m__flags = 0;
        return (c_VerticalList) t_pool.m_nxt.p_Remove3();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_VerticalList t_i = bb_std_lang.as(c_VerticalList.class, m_instance);
        t_i.m_gapy = m_gapy;
        t_i.m_starty = m_starty;
        t_i.m_offsetFirst = m_offsetFirst;
        return 0;
    }

    /**
     * Reads the gap, a flags switch, the start offset and whether the gap also goes before the
     * first child, as HorizontalList does.
     */
    @Override
    public final int p_Parse(String t_nm) {
        c_Phrase.m_ParseFromBuffer(null);
        c_VerticalList t_vlist = m__Inst_Allocate();
        c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents();
        t_vlist.m_gapy = (int) t_p.p_PopFloat(0.0f);
        float t_anyFlags = t_p.p_PopFloat(0.0f);
        if (t_anyFlags > 0.0f) {
            t_vlist.p_SetAllFlags(c_Language.m_Flags);
        } else {
            t_vlist.p_SetAllFlags(c_Language.m_Flags | 2);
        }
        t_vlist.m_starty = (int) t_p.p_PopFloat(0.0f);
        t_vlist.m_offsetFirst = t_p.p_PopBool(true);
        t_vlist.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_vlist);
        t_p.p_Shelve();
        return 0;
    }

    /**
     * Places one child at the offset and returns how far the next one goes down. Children that
     * are not GelRects stay where they are and take no room.
     */
    public final int p_OffsetChild(c_InstantiatableNode t_i, int t_offset) {
        c_GelRect t_r = bb_std_lang.as(c_GelRect.class, t_i);
        if (t_r != null) {
            t_r.m_trans.m_x = 0.0f;
            t_r.m_trans.m_y = (float) t_offset;
            return (int) (t_r.p_Height() + m_gapy);
        }
        return 0;
    }

    public final int p_OffsetChildren(c_Gel t_parent) {
        if (t_parent.m_child == null) {
            return 0;
        }
        int t_offset = m_starty;
        if (m_offsetFirst) {
            t_offset += m_gapy;
        }
        c_InstantiatableNode t_start = t_parent.m_child;
        t_offset += p_OffsetChild(t_start, t_offset);
        c_InstantiatableNode t_i = t_start.m_rsib;
        while (t_i != t_start) {
            t_offset += p_OffsetChild(t_i, t_offset);
            t_i = t_i.m_rsib;
        }
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_parent) {
        return p_OffsetChildren(t_parent);
    }
}
