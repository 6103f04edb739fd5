/*
 * Growable array stack of Strings. m_data is the backing array and m_length counts the live
 * entries, so slots from m_length upward are spare capacity. Pop, Remove, Clear and shrinking
 * through p_Length reset vacated slots to m_NIL. Contains and Find compare entries through
 * p_Equals5, which uses String.compareTo.
 */
package uk.seltedor.nsfc;

class c_Stack9 {
    String[] m_data = bb_std_lang.emptyStringArray;
    int m_length = 0;

    static String m_NIL;

    public final c_Stack9 m_Stack_new2(String[] t_data) {
        m_data = bb_std_lang.sliceArray(t_data, 0);
        m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final void p_Push26(String t_value) {
        // When the array is full, capacity becomes m_length*2+10: an empty stack grows to 10
        // slots, and a full 10-slot stack grows to 30.
        if (m_length == bb_std_lang.length(m_data)) m_data = bb_std_lang.resize(m_data, m_length * 2 + 10);
        m_data[m_length] = t_value;
        m_length += 1;
    }

    public final void p_Push27(String[] t_values, int t_offset, int t_count) {
        for (int x = 0; x < t_count; x = x + 1) {
            p_Push26(t_values[t_offset + x]);
        }
    }

    public final void p_Push28(String[] t_values, int t_offset) {
        p_Push27(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final String[] p_ToArray() {
        String[] arr = bb_std_lang.stringArray(m_length);
        for (int i = 0; i < m_length; i = i + 1) {
            arr[i] = m_data[i];
        }
        return arr;
    }

    public final void p_Clear() {
        for (int i = 0; i < m_length; i = i + 1) {
            m_data[i] = m_NIL;
        }
        m_length = 0;
    }

    /**
     * Shrinking resets the dropped slots to m_NIL. Growing past capacity resizes to the larger of
     * m_length*2+10 and t_newlength: setting 50 on a full 10-slot stack gives 50 slots, and
     * setting 25 gives 30.
     */
    public final void p_Length(int t_newlength) {
        if (t_newlength < m_length) {
            for (int i = t_newlength; i < m_length; i = i + 1) m_data[i] = m_NIL;
        } else if (t_newlength > bb_std_lang.length(m_data)) {
            m_data = bb_std_lang.resize(m_data, bb_math2.g_Max(m_length * 2 + 10, t_newlength));
        }
        m_length = t_newlength;
    }

    public final int p_Length2() {
        return m_length;
    }

    public final String p_Get6(int t_index) {
        return m_data[t_index];
    }

    /**
     * Equality comes from compareTo, so a null lhs throws NullPointerException. p_Contains and
     * p_Find2 pass the stored entry as lhs.
     */
    public boolean p_Equals5(String t_lhs, String t_rhs) {
        return t_lhs.compareTo(t_rhs) == 0;
    }

    public final boolean p_Contains(String t_value) {
        for (int i = 0; i < m_length; i = i + 1) {
            if (p_Equals5(m_data[i], t_value)) return true;
        }
        return false;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final String p_Top() {
        return m_data[m_length - 1];
    }

    /**
     * Returns the first index at or after t_start that holds an equal string, or -1 if there is
     * none.
     */
    public final int p_Find2(String t_value, int t_start) {
        for (int i = t_start; i < m_length; i = i + 1) {
            if (p_Equals5(m_data[i], t_value)) return i;
        }
        return -1;
    }

    /**
     * Shifts every later entry down one slot to keep the order, then clears the old last slot.
     * t_index must be below m_length.
     */
    public final void p_Remove(int t_index) {
        while (t_index < m_length - 1) {
            m_data[t_index] = m_data[t_index + 1];
            t_index += 1;
        }
        m_length -= 1;
        m_data[m_length] = m_NIL;
    }

    /**
     * On an empty stack m_length becomes -1 and the array read throws.
     */
    public final String p_Pop() {
        m_length -= 1;
        String v = m_data[m_length];
        m_data[m_length] = m_NIL;
        return v;
    }

    public final void p_Set6(int t_index, String t_value) {
        m_data[t_index] = t_value;
    }

    public final c_Stack9 m_Stack_new() {
        return this;
    }
}
