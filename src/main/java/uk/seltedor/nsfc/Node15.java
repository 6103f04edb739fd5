package uk.seltedor.nsfc;

/**
 * String-keyed tree node holding a List5; init sets parent but leaves left and right null.
 */
class Node15 {
    public final Node15 init(String key, List5 value, int color, Node15 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node15() {
    }

    public final Node15 init() {
        return this;
    }

    public final String key() {
        return this.key;
    }

    public final List5 value() {
        return this.value;
    }

    String key = "";
    Node15 right = null, left = null;
    List5 value = null;
    int color = 0;
    Node15 parent = null;
}
