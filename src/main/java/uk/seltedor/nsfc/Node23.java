package uk.seltedor.nsfc;

class Node23 {
    /**
     * String-keyed tree node holding a CardShellBlocker; init sets parent but leaves left and
     * right null for the caller to link.
     */
    public final Node23 init(String key, c_CardShellBlocker value, int color, Node23 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node23() {
    }

    public final Node23 init() {
        return this;
    }

    public final String key() {
        return this.key;
    }

    public final c_CardShellBlocker value() {
        return this.value;
    }

    String key = "";
    Node23 right = null, left = null;
    c_CardShellBlocker value = null;
    int color = 0;
    Node23 parent = null;
}
