/*
 * Implements a growable, array-backed stack of BaseTween values. m_length counts the live slots at
 * the front of m_data, and slots past it are cleared to m_NIL when dropped. When full, a push
 * grows capacity to twice the length plus 10. Removal shifts later items down one slot, so order
 * is kept.
 */
package uk.seltedor.nsfc;

class TweenStack {
    BaseTween[] m_data = new BaseTween[0];
    int m_length = 0;

    static BaseTween m_NIL;

    public final TweenStack m_Stack_new2(BaseTween[] t_data) {
        m_data = (BaseTween[])bb_std_lang.sliceArray(t_data, 0);
        // The length is the full input length, so every element counts as already pushed.
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final Enumerator p_ObjectEnumerator() {
        return new Enumerator().m_Enumerator_new(this);
    }

    /**
     * Shrinking clears the dropped slots. Growing past capacity resizes to the larger of
     * 2*length+10 and the new length; from length 4 with capacity 4, a new length of 12 gives
     * capacity 18 and 30 gives 30.
     */
    public final void p_Length(int t_newlength) {
        if (t_newlength < m_length) {
            for (int i = t_newlength; i < m_length; i = i + 1) m_data[i] = m_NIL;
        } else if (t_newlength > bb_std_lang.length(m_data)) {
            m_data = (BaseTween[])bb_std_lang.resize(m_data, bb_math2.g_Max(m_length * 2 + 10, t_newlength), BaseTween.class);
        }
        m_length = t_newlength;
    }

    public final int p_Length2() {
        return m_length;
    }

    public final void p_Push19(BaseTween t_value) {
        // Capacity grows from 0 to 10, then 30, then 70.
        if (m_length == bb_std_lang.length(m_data)) m_data = (BaseTween[])bb_std_lang.resize(m_data, m_length * 2 + 10, BaseTween.class);
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push20(BaseTween[] t_values, int t_offset, int t_count) {
        for (int x = 0; x < t_count; x = x + 1) {
            p_Push19(t_values[t_offset + x]);
        }
    }

    public final void p_Push21(BaseTween[] t_values, int t_offset) {
        // Pushes every element from t_offset to the end of the array.
        p_Push20(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final BaseTween p_Get6(int t_index) {
        // Checks only the array bounds, not m_length.
        return m_data[t_index];
    }

    public final void p_Remove(int t_index) {
        // Removing index 1 of [a,b,c] moves c into slot 1, drops the length to 2 and clears slot
        // 2.
        while (t_index < m_length - 1) {
            m_data[t_index] = m_data[t_index + 1];
            t_index += 1;
        }
        m_length -= 1;
        m_data[m_length] = m_NIL;
    }

    public final TweenStack m_Stack_new() {
        return this;
    }
}
