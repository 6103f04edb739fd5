/*
 * Binary tree node pairing an int key with a c_DisplayMode value; m_Node_new sets key, value,
 * colour and parent but not the child links.
 */
package uk.seltedor.nsfc;

class c_Node2 {
    public final c_Node2 m_Node_new(int key, c_DisplayMode value, int color, c_Node2 parent) {
        this.m_key = key;
        this.m_value = value;
        this.m_color = color;
        this.m_parent = parent;
        return this;
    }

    c_Node2() {
    }

    public final c_Node2 m_Node_new2() {
        return this;
    }

    int m_key = 0;
    c_Node2 m_right = null, m_left = null;
    c_DisplayMode m_value = null;
    int m_color = 0;
    c_Node2 m_parent = null;
}
