/*
 * Wraps a string array as a serialisable value that can be read, written and parsed. The setters
 * and accessors that take no index read one from the shared parameter list
 * bb_serialisable.g_tempSerParams at cursor g_baseSerParam. They advance that cursor by one and
 * pass the index to an indexed variant, several of which return defaults here and are not final.
 * p_Parse builds a fresh instance from the phrase buffer and registers it with the data policy
 * under the current parse parent.
 */
package uk.seltedor.nsfc;

class c_Serial_Array3 extends c_SerialisableWithSearch {
    /**
     * Starts as the shared empty string array, so its length is zero until p_Resize or p_Parse
     * assigns a new array.
     */
    String[] m_values = bb_std_lang.emptyStringArray;
    /**
     * Pool head returned by p__Inst_Pool; m__Inst_CreatePool in this class builds an instance but
     * does not store it here.
     */
    static c_Serial_Array3 m__inst_pool;

    public static c_Serial_Array3 m__Inst_CreatePool() {
        return new c_Serial_Array3().m_Serial_Array_new();
    }

    public final c_Serial_Array3 m_Serial_Array_new() {
        super.m_SerialisableWithSearch_new();
        return this;
    }

    @Override
    public final c_GColour p_AsColour() {
        // A parameter is consumed only if one remains. With two parameters and cursor 0, the
        // cursor becomes 1 and params[0].p_AsInt() is the index passed on. When the cursor already
        // equals the length, a zero colour is returned and the cursor is left unchanged.
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            return p_AsColour2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        return new c_GColour().initFromInt(0);
    }

    @Override
    public c_GColour p_AsColour2(int t_index) {
        // Default indexed colour read; p_AsColour returns whatever this gives, here null.
        return null;
    }

    @Override
    public final float p_AsFloat() {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            return p_AsFloat2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        return 0.0f;
    }

    @Override
    public float p_AsFloat2(int t_index) {
        return 0.0f;
    }

    @Override
    public final int p_AsInt() {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            return p_AsInt2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        return 0;
    }

    @Override
    public int p_AsInt2(int t_index) {
        return 0;
    }

    @Override
    public final String p_AsString() {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            return p_AsString2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        // With no parameter left this gives "0", while the indexed default p_AsString2 gives an
        // empty string, so callers can receive either.
        return "0";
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
     * Every search in this class reports -1. The sorted variants delegate to the unsorted ones, so
     * overriding p_Find or p_Find10 changes both.
     */
    @Override
    public int p_Find(String t_id) {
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
    public int p_FindSorted(c_Expression t_from) {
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
    public int p_FindSorted4(String t_id) {
        return p_Find(t_id);
    }

    @Override
    public final int p_Parse(String t_word) {
        // The parsed object is a new factory instance, not this one, and it is stored in
        // c_Serialisable.m_parsing before its ref, values or tags are read.
        c_Serial_Array3 t_sa = bb_std_lang.as(c_Serial_Array3.class, p__Inst_Fact());
        c_Serialisable.m_parsing = t_sa;
        t_sa.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        // The first tuple item is the reference name, empty if absent, and the remaining items go
        // to p_ParseArray2, so the written form must keep that order.
        c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        t_sa.m_ref = t_params.p_PopString(bb_empty.g_emptyString);
        // p_ParseArray2 runs on this object, not on t_sa, and its default gives an empty array.
        t_sa.m_values = p_ParseArray2(t_params);
        t_sa.p_ParseTags();
        // The data policy attaches t_sa under m_parseparent. Its return value, which is what gets
        // published, is kept as m_parselast.
        c_Serialisable.m_parselast = c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent, t_sa);
        c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
        // The phrase is shelved only after every pop from it is done.
        t_params.p_Shelve();
        return 0;
    }

    public String[] p_ParseArray2(c_Phrase t_params) {
        return bb_std_lang.emptyStringArray;
    }

    @Override
    public final int p_Resize(int t_i) {
        m_values = bb_std_lang.resize(m_values, t_i);
        return 0;
    }

    @Override
    public final int p_Set10(c_GColour t_c) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            p_Set14(t_c, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        return 0;
    }

    @Override
    public final int p_Set11(String t_s) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            p_Set15(t_s, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        return 0;
    }

    @Override
    public final int p_Set12(float t_f, int t_index) {
        // The indexed setters store text. t_index must lie inside m_values or the array store
        // throws, so p_Resize must run first to make room.
        m_values[t_index] = String.valueOf(t_f);
        return 0;
    }

    @Override
    public final int p_Set13(int t_i, int t_index) {
        m_values[t_index] = String.valueOf(t_i);
        return 0;
    }

    @Override
    public int p_Set14(c_GColour t_c, int t_index) {
        return 0;
    }

    @Override
    public final int p_Set15(String t_s, int t_index) {
        m_values[t_index] = t_s;
        return 0;
    }

    @Override
    public int p_Set16(String t_s, int t_index, int t_first, int t_last) {
        return 0;
    }

    @Override
    public final int p_Set18(int t_i) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            p_Set13(t_i, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        return 0;
    }

    @Override
    public int p_Set8(c_Expression t_from) {
        return 0;
    }

    @Override
    public final int p_Set9(float t_f) {
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam++;
            p_Set12(t_f, bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam - 1].p_AsInt());
        }
        return 0;
    }

    /**
     * Behaves like p_Set11: the index comes from the next shared parameter, and nothing is stored
     * if none remain.
     */
    public final int p_SetString2(String t_s) {
        p_Set11(t_s);
        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_Serial_Array3().m_Serial_Array_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
