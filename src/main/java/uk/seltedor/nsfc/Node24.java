package uk.seltedor.nsfc;

class Node24 {
    public final Node24 init(String key, JsonValue value, int color, Node24 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node24() {
    }

    public final Node24 init() {
        return this;
    }

    public final String key() {
        return this.key;
    }

    // In-order successor in the tree
    public final Node24 nextNode() {
        // With a right subtree, the successor is its leftmost node.
        Node24 node = this.right;
        if (node != null) {
            while (true) {
                Node24 left = node.left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb until coming up from a left child; null means this was the last node, so
        // iteration stops there.
        Node24 parent = this.parent;
        Node24 child = this;
        while (parent != null && child == parent.right) {
            child = parent;
            parent = parent.parent;
        }
        return parent;
    }

    public final JsonValue value() {
        return this.value;
    }

    String key = "";
    Node24 right = null, left = null;
    JsonValue value = null;
    int color = 0;
    Node24 parent = null;
}
