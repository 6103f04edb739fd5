/*
 * Binary tree node with an int key and a c_KeyMapping value; parent links let p_NextNode find the
 * in-order successor without a stack.
 */
package uk.seltedor.nsfc;

class c_Node14 {
    public final c_Node14 m_Node_new(int key, c_KeyMapping value, int color, c_Node14 parent) {
        this.m_key = key;
        this.m_value = value;
        this.m_color = color;
        this.m_parent = parent;
        return this;
    }

    c_Node14() {
    }

    public final c_Node14 m_Node_new2() {
        return this;
    }

    // In-order successor in the tree
    public final c_Node14 p_NextNode() {
        // Right subtree present: the successor is its leftmost node.
        c_Node14 node = this.m_right;
        if (node != null) {
            while (true) {
                c_Node14 left = node.m_left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb past ancestors reached from their right side; the first one reached from
        // its left is next, and null means this node was last.
        c_Node14 parent = this.m_parent;
        c_Node14 child = this;
        while (parent != null && child == parent.m_right) {
            child = parent;
            parent = parent.m_parent;
        }
        return parent;
    }

    int m_key = 0;
    c_Node14 m_right = null, m_left = null;
    c_KeyMapping m_value = null;
    int m_color = 0;
    c_Node14 m_parent = null;
}
