/*
 * Binary tree node mapping an int key to a CharData value, with parent links that let p_NextNode
 * iterate in order without a stack.
 */
package uk.seltedor.nsfc;

class c_Node22 {
    public final c_Node22 m_Node_new(int key, CharData value, int color, c_Node22 parent) {
        this.m_key = key;
        this.m_value = value;
        this.m_color = color;
        this.m_parent = parent;
        return this;
    }

    c_Node22() {
    }

    public final c_Node22 m_Node_new2() {
        return this;
    }

    public final int p_Key() {
        return this.m_key;
    }

    // In-order successor in the tree
    public final c_Node22 p_NextNode() {
        // A right subtree means the successor is that subtree's leftmost node.
        c_Node22 node = this.m_right;
        if (node != null) {
            while (true) {
                c_Node22 left = node.m_left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb while arriving from a right child; the first ancestor entered from its
        // left is next, or null after the last node.
        c_Node22 parent = this.m_parent;
        c_Node22 child = this;
        while (parent != null && child == parent.m_right) {
            child = parent;
            parent = parent.m_parent;
        }
        return parent;
    }

    public final CharData p_Value() {
        return this.m_value;
    }

    int m_key = 0;
    c_Node22 m_right = null, m_left = null;
    CharData m_value = null;
    int m_color = 0;
    c_Node22 m_parent = null;
}
