package uk.seltedor.nsfc;

class Node19 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node19 init(Node19 succ, Node19 pred, StringMap5 data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node19() {
    }

    public final Node19 init() {
        return this;
    }

    public Node19 getNode() {
        return this;
    }

    /**
     * getNode is overridable, so a subclass can change what prevNode yields.
     */
    public final Node19 prevNode() {
        return this.pred.getNode();
    }

    // Unlinks this node from its neighbours
    public final int remove() {
        // Only the neighbours are relinked; this node keeps its own succ and pred.
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
        return 0;
    }

    public final int setValue(StringMap5 newData) {
        this.data = newData;
        return 0;
    }

    public final StringMap5 value() {
        return this.data;
    }

    Node19 succ = null, pred = null;
    StringMap5 data = null;
}
