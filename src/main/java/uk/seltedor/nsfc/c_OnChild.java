/*
 * Doodad parsed from a script phrase that names a child gel; when pumped, it forwards the pump to
 * its chain using that child instead of the gel it was given. Instances come from a static pool,
 * and p_ImprintInstance copies the child reference onto the instance.
 */
package uk.seltedor.nsfc;

class c_OnChild extends c_Doodad {
    static c_OnChild m__inst_pool;
    String m_childref = bb_empty.g_emptyString;

    public final c_OnChild m_OnChild_new() {
        super.m_Doodad_new();
        return this;
    }

    public static c_OnChild m__Inst_CreatePool() {
        return (new c_OnChild().m_OnChild_new());
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return c_OnChild.m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return (new c_OnChild().m_OnChild_new());
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        (bb_std_lang.as(c_OnChild.class, this.m_instance)).m_childref = this.m_childref;
        return 0;
    }


    public static c_OnChild m__Inst_Allocate() {
        // Builds a new instance when the pool holds no spares; otherwise it takes the next pooled
        // one, with its flags reset to 0.
        if (c_OnChild.m__inst_pool.p_Alone()) {
            return (c_OnChild)c_OnChild.m__inst_pool.p__Inst_Fact();
        } else {
            c_OnChild.m__inst_pool.m_nxt.m__flags = 0;
            return (c_OnChild)c_OnChild.m__inst_pool.m_nxt.p_Remove3();
        }
    }

    @Override
    public final int p_Parse(String t_word) {
        c_Phrase.m_ParseFromBuffer(null);
        c_OnChild t_oc = m__Inst_Allocate();
        t_oc.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase t_el = c_Phrase.m_parsed.p_PopTupleContents();
        String t_childref = t_el.p_PopString(bb_empty.g_emptyString);
        // An empty name is stored as -1, which p_Pump2 reads as the first child; any other name is
        // stored as its hash, for lookup by p_Find.
        if (t_childref.length() == 0) {
            t_oc.m_childref = "-1";
        } else {
            t_oc.m_childref = bb_gel.g_HashRef(t_childref);
        }
        t_oc.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_oc);
        t_el.p_Shelve();
        return 0;
    }


    @Override
    public final int p_Pump2(c_Gel t_ge) {
        c_Gel t_childge = null;
        if (m_childref.compareTo("-1") == 0) {
            t_childge = t_ge.p_Child(0);
        } else {
            t_childge = t_ge.p_Find(m_childref);
        }
        // Nothing is forwarded when no child matches or no chain is attached.
        if (t_childge != null && this.m_chain != null) {
            this.m_chain.p_Pump2(t_childge);
        }
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge) {
        return 0;
    }
}
