package uk.seltedor.nsfc;

class Node27 {
    Node27() {
    }

    /**
     * Returns n plus the number of nodes in this subtree; a leaf called with 5 returns 6.
     */
    public final int count(int n) {
        if (this.left != null) {
            n = this.left.count(n);
        }
        if (this.right != null) {
            n = this.right.count(n);
        }
        int n2 = n;
        return n2 + 1;
    }

    // In-order successor in the tree
    public final Node27 nextNode() {
        // With a right subtree, the successor is its leftmost node.
        Node27 node = this.right;
        if (node != null) {
            while (true) {
                Node27 left = node.left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb until coming up from a left child; null means this was the last node.
        Node27 parent = this.parent;
        Node27 child = this;
        while (parent != null && child == parent.right) {
            child = parent;
            parent = parent.parent;
        }
        return parent;
    }

    Node27 left = null, right = null, parent = null;
    String key = "";
    float value = 0.0f;
}
