/*
 * Gives the colour array real behaviour for reading, searching, parsing and resizing. Indexed
 * reads return a fresh colour copy or its script text. p_Find10 finds the first exactly matching
 * colour. p_ParseArray2 reads a count followed by that many colours. p_Resize fills new slots with
 * empty colours, so the in-place setters p_Set14 and p_Set16 can assume a live object at every
 * index.
 */
package uk.seltedor.nsfc;

class c_Serial_ColArray extends c_Serial_Array4 {
    static String m_TOKEN;
    static c_Serial_ColArray m__inst_pool;

    /**
     * Reuses a pooled instance when the pool list has another node: it clears that node's flags
     * and unlinks it. Otherwise it builds a new one; m__inst_pool must already be set.
     */
    public static c_Serial_ColArray m__Inst_Allocate() {
        c_Serial_ColArray t_p = m__inst_pool;
        if (!t_p.p_Alone()) {
            t_p.m_nxt.m__flags = 0;
            return (c_Serial_ColArray) t_p.m_nxt.p_Remove3();
        }
        return (c_Serial_ColArray) t_p.p__Inst_Fact();
    }

    public static c_Serial_ColArray m__Inst_CreatePool() {
        return new c_Serial_ColArray().m_Serial_ColArray_new();
    }

    public final c_Serial_ColArray m_Serial_ColArray_new() {
        super.m_Serial_Array_new();
        return this;
    }

    @Override
    public final c_GColour p_AsColour2(int t_index) {
        // Returns a new copy, so callers can change the result without touching the stored colour.
        return new c_GColour().initFromColour(this.m_values[t_index]);
    }

    @Override
    public final float p_AsFloat2(int t_index) {
        return 0.0f;
    }

    @Override
    public final int p_AsInt2(int t_index) {
        return 0;
    }

    @Override
    public final String p_AsString2(int t_index) {
        return this.m_values[t_index].toScriptString();
    }

    @Override
    public final int p_Find10(c_Expression t_from) {
        int t_len = bb_std_lang.length(this.m_values);
        c_GColour t_col = t_from.p_AsColour();
        for (int t_i = 0; t_i < t_len; t_i++) {
            // Only an exact match at distance 0 counts. The first such index is returned, and -1
            // if none matches or the array is empty.
            if (this.m_values[t_i].distance(t_col) == 0.0f) {
                return t_i;
            }
        }
        return -1;
    }

    @Override
    public final c_GColour[] p_ParseArray2(c_Phrase t_params) {
        // The element count defaults to 1 when absent.
        int t_len = t_params.p_PopInt(1);
        c_GColour[] t_a = new c_GColour[t_len];
        // A missing colour yields the sentinel object itself. That slot keeps it, and a new
        // sentinel is made so later missing slots never share one object. With three slots and
        // slots 1 and 2 missing, each gets its own empty colour.
        c_GColour t_bad = new c_GColour().initEmpty();
        for (int t_i = 0; t_i < t_len; t_i++) {
            t_a[t_i] = t_params.p_PopColour(t_bad);
            if (t_a[t_i] == t_bad) {
                t_bad = new c_GColour().initEmpty();
            }
        }
        return t_a;
    }

    @Override
    public final int p_Resize(int t_l) {
        // The old length is noted before resizing, so only the new slots (from old length up to
        // t_l) get fresh empty colours; when shrinking, the loop does nothing.
        int t_i = bb_std_lang.length(this.m_values);
        this.m_values = bb_std_lang.resize(this.m_values, t_l, c_GColour.class);
        while (t_i < t_l) {
            this.m_values[t_i] = new c_GColour().initEmpty();
            t_i++;
        }
        return 0;
    }

    @Override
    public final int p_Set12(float t_f, int t_index) {
        return 0;
    }

    @Override
    public final int p_Set14(c_GColour t_c, int t_index) {
        // Copies into the existing slot object in place, so the slot must hold a colour, as
        // p_Resize and p_ParseArray2 ensure.
        this.m_values[t_index].p_Clone4(t_c);
        return 0;
    }

    @Override
    public final int p_Set16(String t_s, int t_index, int t_first, int t_last) {
        // Updates the slot colour from the range t_first to t_last of t_s.
        this.m_values[t_index].p_SetFromString(t_s, t_first, t_last);
        return 0;
    }

    @Override
    public final int p_Set8(c_Expression t_from) {
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_Serial_ColArray().m_Serial_ColArray_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final String p_token() {
        return m_TOKEN;
    }
}
