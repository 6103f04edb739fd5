package uk.seltedor.nsfc;

/**
 * String-keyed tree node for ClassInfo values. init sets key, value, color and parent but leaves
 * left and right null.
 */
class Node {
    public final Node init(String key, c_ClassInfo value, int color, Node parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node() {
    }

    public final Node init() {
        return this;
    }

    String key = "";
    Node right = null, left = null;
    c_ClassInfo value = null;
    int color = 0;
    Node parent = null;
}
