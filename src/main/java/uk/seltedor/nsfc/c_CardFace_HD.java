/*
 * The high-detail variant of the card face. It reports p_NeedsHighDetail as true, so the inherited
 * face building asks the card engine for the high-detail face. It keeps its own static pool field,
 * which hides the parent's, so its instances are pooled apart from ordinary faces.
 */
package uk.seltedor.nsfc;

class c_CardFace_HD extends c_CardFace {

    static c_CardFace_HD m__inst_pool;

    public final c_CardFace_HD m_CardFace_HD_new() {
        super.m_CardFace_new();
        return this;
    }

    @Override
    public final boolean p_NeedsHighDetail() {
        return true;
    }

    @Override
    public final int p_Parse(final String instanceType)   {
        // This resolves to this class's own m__Inst_Allocate, so parsed instances are
        // c_CardFace_HD even though the variable is typed c_CardFace.
        c_CardFace tmp = m__Inst_Allocate();
        tmp.p_SetAllFlags(c_Language.m_Flags);

        c_Phrase buf = c_Phrase.m_ParseFromBuffer(null);

        buf = buf.p_PopTupleContents();
        p_ParseSlot(tmp, buf);

        tmp.p_ParseCaveats();

        c_Doodad.m_gelForDoodads().p_AppendDoodad(tmp);

        buf.p_Shelve();
        return 0;
    }


    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_CardFace_HD().m_CardFace_HD_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    // Reuses a free pooled instance if there is one, else creates a new one.
    public static c_CardFace_HD m__Inst_Allocate() {
        c_CardFace_HD pool = m__inst_pool;
        c_Instantiatable allocated;
        if (pool.p_Alone()) {
            allocated = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            allocated = pool.m_nxt.p_Remove3();
        }
        return (c_CardFace_HD) allocated;
    }

    public static c_CardFace_HD m__Inst_CreatePool() {
        return new c_CardFace_HD().m_CardFace_HD_new();
    }



}
