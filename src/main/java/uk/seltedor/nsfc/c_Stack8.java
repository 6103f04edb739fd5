/*
 * Keeps a growable stack of c_PathStack entries that can be appended to, read by index and
 * resized. When p_Length shrinks the stack, it resets the dropped slots to m_NIL. Growing past
 * capacity replaces the backing array, while growing within capacity only raises the count.
 */
package uk.seltedor.nsfc;

class c_Stack8 {
    c_PathStack[] m_data = new c_PathStack[0];
    int m_length = 0;

    static c_PathStack m_NIL;

    public final c_Stack8 m_Stack_new2(c_PathStack[] t_data) {
        // The stack starts with the length of t_data and no spare capacity.
        m_data = bb_std_lang.sliceArray(t_data, 0);
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final void p_Push23(c_PathStack t_value) {
        // A full array grows to m_length*2+10 slots, such as 0 to 10 and 10 to 30.
        if (m_length == bb_std_lang.length(m_data)) m_data = bb_std_lang.resize(m_data, m_length * 2 + 10, c_PathStack.class);
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push24(c_PathStack[] t_values, int t_offset, int t_count) {
        for (int x = 0; x < t_count; x = x + 1) {
            p_Push23(t_values[t_offset + x]);
        }
    }

    public final void p_Push25(c_PathStack[] t_values, int t_offset) {
        // Takes every element from t_offset to the end; an offset past the end gives a negative
        // count, so nothing is pushed.
        p_Push24(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final void p_Length(int t_newlength) {
        if (t_newlength < m_length) {
            // The slots newly counted when growing within capacity keep whatever they already
            // hold.
            for (int i = t_newlength; i < m_length; i = i + 1) m_data[i] = m_NIL;
        } else if (t_newlength > bb_std_lang.length(m_data)) {
            // Length 5 and capacity 10, asked for 12, get max(20,12)=20 slots; asked for 40, they
            // get 40.
            m_data = bb_std_lang.resize(m_data, bb_math2.g_Max(m_length * 2 + 10, t_newlength), c_PathStack.class);
        }
        m_length = t_newlength;
    }

    public final int p_Length2() {
        return m_length;
    }

    public final c_PathStack p_Get6(int t_index) {
        // The index is not checked against m_length, only against the array bounds.
        return m_data[t_index];
    }

    public final c_Stack8 m_Stack_new() {
        return this;
    }
}
