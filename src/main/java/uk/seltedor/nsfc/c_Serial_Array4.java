/*
 * Holds an array of colour objects as a serialisable value. It follows the same protocol as the
 * string-array sibling: index-free reads and writes take the next entry of
 * bb_serialisable.g_tempSerParams as an index and advance g_baseSerParam. They then dispatch to
 * indexed methods, most of which are defaults here. Indexed setters build new c_GColour objects
 * from ints, floats or strings. p_Parse creates an instance, reads its ref and array from the
 * phrase buffer, and attaches it through the data policy.
 */
package uk.seltedor.nsfc;

class c_Serial_Array4 extends c_SerialisableWithSearch {
    /**
     * Starts as a zero-length array; an index is valid only after p_Resize or p_Parse supplies a
     * longer one.
     */
    c_GColour[] m_values = new c_GColour[0];
    static c_Serial_Array4 m__inst_pool;

    public static c_Serial_Array4 m__Inst_CreatePool() {
        return new c_Serial_Array4().m_Serial_Array_new();
    }

    public final c_Serial_Array4 m_Serial_Array_new() {
        super.m_SerialisableWithSearch_new();
        return this;
    }

    @Override
    public final c_GColour p_AsColour() {
        // The guard returns early: when cursor equals or exceeds the parameter count, the result
        // is a zero colour and the cursor does not move.
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return new c_GColour().initFromInt(0);
        }
        bb_serialisable.g_baseSerParam++;
        // Increment first, then read at cursor - 1, so with cursor 3 the index comes from
        // params[3] and the cursor is left at 4.
        return p_AsColour2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
    }

    @Override
    public c_GColour p_AsColour2(int t_index) {
        return null;
    }

    @Override
    public final float p_AsFloat() {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return 0.0f;
        }
        bb_serialisable.g_baseSerParam++;
        return p_AsFloat2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
    }

    @Override
    public float p_AsFloat2(int t_index) {
        return 0.0f;
    }

    @Override
    public final int p_AsInt() {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return 0;
        }
        bb_serialisable.g_baseSerParam++;
        return p_AsInt2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
    }

    @Override
    public int p_AsInt2(int t_index) {
        return 0;
    }

    @Override
    public final String p_AsString() {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return "0";
        }
        bb_serialisable.g_baseSerParam++;
        return p_AsString2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
    }

    @Override
    public String p_AsString2(int t_index) {
        return "";
    }

    @Override
    public final c_Expression p_Dereference() {
        return this;
    }

    /**
     * All four plain searches return -1 here. p_Find and the number searches are final, so only
     * p_Find10 can be given real matching in a subclass.
     */
    @Override
    public final int p_Find(String t_id) {
        return -1;
    }

    @Override
    public int p_Find10(c_Expression t_from) {
        return -1;
    }

    @Override
    public final int p_Find11(int t_id) {
        return -1;
    }

    @Override
    public final int p_Find12(float t_id) {
        return -1;
    }

    @Override
    public final int p_FindSorted(c_Expression t_from) {
        return p_Find10(t_from);
    }

    @Override
    public final int p_FindSorted2(int t_id) {
        return p_Find11(t_id);
    }

    @Override
    public final int p_FindSorted3(float t_id) {
        return p_Find12(t_id);
    }

    @Override
    public final int p_FindSorted4(String t_id) {
        return p_Find(t_id);
    }

    @Override
    public final int p_Parse(String t_word) {
        // The instance comes from p__Inst_Fact, so a subclass overriding the factory parses into
        // its own type; the cast yields that object as c_Serial_Array4.
        c_Serial_Array4 t_sa = bb_std_lang.as(c_Serial_Array4.class, p__Inst_Fact());
        c_Serialisable.m_parsing = t_sa;
        t_sa.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        t_sa.m_ref = t_params.p_PopString(bb_empty.g_emptyString);
        // The array comes from this object's p_ParseArray2, whose default here returns an empty
        // array.
        t_sa.m_values = p_ParseArray2(t_params);
        t_sa.p_ParseTags();
        // The value returned by the data policy, not t_sa itself, becomes m_parselast and is
        // published.
        c_Serialisable.m_parselast = c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent, t_sa);
        c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
        t_params.p_Shelve();
        return 0;
    }

    public c_GColour[] p_ParseArray2(c_Phrase t_params) {
        return new c_GColour[0];
    }

    @Override
    public int p_Resize(int t_i) {
        // Passes the element class so the resized array is typed as c_GColour[].
        this.m_values = bb_std_lang.resize(this.m_values, t_i, c_GColour.class);
        return 0;
    }

    @Override
    public final int p_Set10(c_GColour t_c) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return 0;
        }
        bb_serialisable.g_baseSerParam++;
        p_Set14(t_c, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        return 0;
    }

    @Override
    public final int p_Set11(String t_s) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return 0;
        }
        bb_serialisable.g_baseSerParam++;
        p_Set15(t_s, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        return 0;
    }

    @Override
    public int p_Set12(float t_f, int t_index) {
        // Each indexed setter replaces the slot with a new colour object rather than changing the
        // existing one, so references taken earlier keep the old value.
        this.m_values[t_index] = new c_GColour().initFromFloat(t_f);
        return 0;
    }

    @Override
    public final int p_Set13(int t_i, int t_index) {
        this.m_values[t_index] = new c_GColour().initFromInt(t_i);
        return 0;
    }

    @Override
    public int p_Set14(c_GColour t_c, int t_index) {
        return 0;
    }

    @Override
    public final int p_Set15(String t_s, int t_index) {
        // Builds the colour from the whole string; t_index must already be inside the array.
        this.m_values[t_index] = new c_GColour().m_GColour_new(t_s);
        return 0;
    }

    @Override
    public int p_Set16(String t_s, int t_index, int t_first, int t_last) {
        return 0;
    }

    /**
     * Reads an index from the shared parameters and stores a colour made from the int t_i there;
     * nothing happens when no parameter remains.
     */
    @Override
    public final int p_Set18(int t_i) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return 0;
        }
        bb_serialisable.g_baseSerParam++;
        p_Set13(t_i, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        return 0;
    }

    @Override
    public int p_Set8(c_Expression t_from) {
        return 0;
    }

    @Override
    public final int p_Set9(float t_f) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) <= bb_serialisable.g_baseSerParam) {
            return 0;
        }
        bb_serialisable.g_baseSerParam++;
        p_Set12(t_f, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_Serial_Array4().m_Serial_Array_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
