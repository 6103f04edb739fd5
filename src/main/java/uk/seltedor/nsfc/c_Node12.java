/*
 * Binary tree node mapping a String key to an int value, with parent links so p_NextNode can step
 * in order without a stack; p_SetValue2 overwrites the value in place.
 */
package uk.seltedor.nsfc;

class c_Node12 {
    public final c_Node12 m_Node_new(String key, int value, int color, c_Node12 parent) {
        this.m_key = key;
        this.m_value = value;
        this.m_color = color;
        this.m_parent = parent;
        return this;
    }

    c_Node12() {
    }

    /**
     * Adds this subtree's size to n, left then right then self; with two leaf children, p_Count(0)
     * returns 1, then 2, then 3.
     */
    public final int p_Count(int n) {
        if (this.m_left != null) {
            n = this.m_left.p_Count(n);
        }
        if (this.m_right != null) {
            n = this.m_right.p_Count(n);
        }
        return n + 1;
    }

    // In-order successor in the tree
    public final c_Node12 p_NextNode() {
        c_Node12 node = this.m_right;
        if (node != null) {
            while (true) {
                c_Node12 left = node.m_left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // No right subtree: climb while arriving from a right child; the first ancestor reached
        // from its left follows, or null after the last.
        c_Node12 parent = this.m_parent;
        c_Node12 child = this;
        while (parent != null && child == parent.m_right) {
            child = parent;
            parent = parent.m_parent;
        }
        return parent;
    }

    public final int p_Value() {
        return this.m_value;
    }

    public final int p_SetValue2(int newData) {
        this.m_value = newData;
        return 0;
    }

    public final c_Node12 m_Node_new2() {
        return this;
    }

    String m_key = "";
    c_Node12 m_right = null, m_left = null;
    int m_value = 0;
    int m_color = 0;
    c_Node12 m_parent = null;
}
