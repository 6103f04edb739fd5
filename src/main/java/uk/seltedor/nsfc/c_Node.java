/*
 * Tree node pairing a String key with a c_ClassInfo value, plus colour, parent and child links;
 * m_Node_new fills everything except the two children.
 */
package uk.seltedor.nsfc;

class c_Node {
    public final c_Node m_Node_new(String key, c_ClassInfo value, int color, c_Node parent) {
        this.m_key = key;
        this.m_value = value;
        this.m_color = color;
        this.m_parent = parent;
        return this;
    }

    c_Node() {
    }

    public final c_Node m_Node_new2() {
        return this;
    }

    String m_key = "";
    c_Node m_right = null, m_left = null;
    c_ClassInfo m_value = null;
    int m_color = 0;
    c_Node m_parent = null;
}
