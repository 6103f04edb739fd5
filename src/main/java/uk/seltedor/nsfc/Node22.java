package uk.seltedor.nsfc;

class Node22 {
    public final Node22 init(int key, CharData value, int color, Node22 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node22() {
    }

    public final Node22 init() {
        return this;
    }

    public final int key() {
        return this.key;
    }

    // In-order successor in the tree
    public final Node22 nextNode() {
        // With a right subtree, the successor is its leftmost node.
        Node22 node = this.right;
        if (node != null) {
            while (true) {
                Node22 left = node.left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb until coming up from a left child; null means this was the last node, so
        // iteration stops there.
        Node22 parent = this.parent;
        Node22 child = this;
        while (parent != null && child == parent.right) {
            child = parent;
            parent = parent.parent;
        }
        return parent;
    }

    public final CharData value() {
        return this.value;
    }

    int key = 0;
    Node22 right = null, left = null;
    CharData value = null;
    int color = 0;
    Node22 parent = null;
}
