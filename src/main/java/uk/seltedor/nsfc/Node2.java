package uk.seltedor.nsfc;

class Node2 {
    /**
     * Int-keyed tree node for DisplayMode values; init sets parent but leaves left and right null.
     */
    public final Node2 init(int key, DisplayMode value, int color, Node2 parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    Node2() {
    }

    public final Node2 init() {
        return this;
    }

    int key = 0;
    Node2 right = null, left = null;
    DisplayMode value = null;
    int color = 0;
    Node2 parent = null;
}
