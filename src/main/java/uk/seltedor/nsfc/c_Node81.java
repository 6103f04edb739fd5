/*
 * Tree node keyed by an int, holding a c_Stack15 value, left and right children, a parent link and
 * an int color; m_Node_new sets all but the children and returns this for chaining.
 */
package uk.seltedor.nsfc;

class c_Node81 {
    int m_key = 0;
    c_Node81 m_right = null;
    c_Node81 m_left = null;
    c_Stack15 m_value = null;
    int m_color = 0;
    c_Node81 m_parent = null;

    public final c_Node81 m_Node_new(int t_key, c_Stack15 t_value, int t_color, c_Node81 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_Node81 m_Node_new2() {
        return this;
    }
}
