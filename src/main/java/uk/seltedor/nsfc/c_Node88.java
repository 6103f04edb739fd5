/*
 * Tree node keyed by a String, holding a c_FaceComponent value, two children, a parent and an int
 * color; m_Node_new sets all but the children and returns this.
 */
package uk.seltedor.nsfc;

class c_Node88 {
    String m_key = "";
    c_Node88 m_right = null;
    c_Node88 m_left = null;
    c_FaceComponent m_value = null;
    int m_color = 0;
    c_Node88 m_parent = null;

    public final c_Node88 m_Node_new(String t_key, c_FaceComponent t_value, int t_color, c_Node88 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_Node88 m_Node_new2() {
        return this;
    }
}
