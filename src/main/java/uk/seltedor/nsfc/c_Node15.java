/*
 * Binary tree node pairing a String key with a c_List5 value; m_Node_new sets key, value, colour
 * and parent, leaving the child links as they were.
 */
package uk.seltedor.nsfc;

class c_Node15 {
    public final c_Node15 m_Node_new(String key, c_List5 value, int color, c_Node15 parent) {
        this.m_key = key;
        this.m_value = value;
        this.m_color = color;
        this.m_parent = parent;
        return this;
    }

    c_Node15() {
    }

    public final c_Node15 m_Node_new2() {
        return this;
    }

    public final String p_Key() {
        return this.m_key;
    }

    public final c_List5 p_Value() {
        return this.m_value;
    }

    String m_key = "";
    c_Node15 m_right = null, m_left = null;
    c_List5 m_value = null;
    int m_color = 0;
    c_Node15 m_parent = null;
}
