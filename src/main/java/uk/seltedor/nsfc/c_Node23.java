/*
 * Binary tree node pairing a String key with a c_CardShellBlocker value; m_Node_new sets key,
 * value, colour and parent, and p_Key and p_Value read them back.
 */
package uk.seltedor.nsfc;

class c_Node23 {
    public final c_Node23 m_Node_new(String key, c_CardShellBlocker value, int color, c_Node23 parent) {
        this.m_key = key;
        this.m_value = value;
        this.m_color = color;
        this.m_parent = parent;
        return this;
    }

    c_Node23() {
    }

    public final c_Node23 m_Node_new2() {
        return this;
    }

    public final String p_Key() {
        return this.m_key;
    }

    public final c_CardShellBlocker p_Value() {
        return this.m_value;
    }

    String m_key = "";
    c_Node23 m_right = null, m_left = null;
    c_CardShellBlocker m_value = null;
    int m_color = 0;
    c_Node23 m_parent = null;
}
