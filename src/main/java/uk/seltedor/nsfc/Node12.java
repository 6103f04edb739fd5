package uk.seltedor.nsfc;

class Node12 {
    public final Node12 init(String key, int value, int color, Node12 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node12() {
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

    // In-order successor in the tree
    public final Node12 nextNode() {
        // With a right subtree, the successor is its leftmost node.
        Node12 node = this.right;
        if (node != null) {
            while (true) {
                Node12 left = node.left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb until coming up from a left child; null means this was the last node.
        Node12 parent = this.parent;
        Node12 child = this;
        while (parent != null && child == parent.right) {
            child = parent;
            parent = parent.parent;
        }
        return parent;
    }

    public final int value() {
        return this.value;
    }

    public final int setValue(int newData) {
        this.value = newData;
        return 0;
    }

    public final Node12 init() {
        return this;
    }

    String key = "";
    Node12 right = null, left = null;
    int value = 0;
    int color = 0;
    Node12 parent = null;
}
