package uk.seltedor.nsfc;

class Node11 {
    public final Node11 init(String key, String value, int color, Node11 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node11() {
    }

    public final String key() {
        return this.key;
    }

    public final String value() {
        return this.value;
    }

    // In-order successor in the tree
    public final Node11 nextNode() {
        // With a right subtree, the successor is its leftmost node.
        Node11 node = this.right;
        if (node != null) {
            while (true) {
                Node11 left = node.left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb until coming up from a left child; null means this was the last node.
        Node11 parent = this.parent;
        Node11 child = this;
        while (parent != null && child == parent.right) {
            child = parent;
            parent = parent.parent;
        }
        return parent;
    }

    /**
     * Returns n plus the number of nodes in this subtree; a leaf called with 5 returns 6.
     * Recursion depth equals the subtree height.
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

    public final Node11 init() {
        return this;
    }

    String key = "";
    Node11 right = null, left = null;
    String value = "";
    int color = 0;
    Node11 parent = null;
}
