/*
 * Binary tree node with a String key, a float value and no colour field; p_NextNode walks in order
 * through parent links and p_Count sizes a subtree recursively.
 */
package uk.seltedor.nsfc;

class c_Node27 {
    c_Node27() {
    }

    /**
     * Returns n plus this subtree's size; a leaf called with 5 returns 6.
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
    public final c_Node27 p_NextNode() {
        c_Node27 node = this.m_right;
        if (node != null) {
            while (true) {
                c_Node27 left = node.m_left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // No right subtree: climb past ancestors entered from their right; the first one entered
        // from its left is next, and null means this was the last node.
        c_Node27 parent = this.m_parent;
        c_Node27 child = this;
        while (parent != null && child == parent.m_right) {
            child = parent;
            parent = parent.m_parent;
        }
        return parent;
    }

    c_Node27 m_left = null, m_right = null, m_parent = null;
    String m_key = "";
    float m_value = 0.0f;
}
