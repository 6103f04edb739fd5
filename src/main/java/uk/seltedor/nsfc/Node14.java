package uk.seltedor.nsfc;

class Node14 {
    public final Node14 init(int key, c_KeyMapping value, int color, Node14 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node14() {
    }

    public final Node14 init() {
        return this;
    }

    // In-order successor in the tree
    public final Node14 nextNode() {
        // With a right subtree, the successor is its leftmost node.
        Node14 node = this.right;
        if (node != null) {
            while (true) {
                Node14 left = node.left;
                if (left == null) {
                    break;
                }
                node = left;
            }
            return node;
        }
        // Otherwise climb until coming up from a left child; the loop stops at null, which is
        // returned after the last node.
        Node14 parent = this.parent;
        Node14 child = this;
        while (parent != null && child == parent.right) {
            child = parent;
            parent = parent.parent;
        }
        return parent;
    }

    int key = 0;
    Node14 right = null, left = null;
    c_KeyMapping value = null;
    int color = 0;
    Node14 parent = null;
}
