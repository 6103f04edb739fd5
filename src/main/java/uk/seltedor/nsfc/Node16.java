package uk.seltedor.nsfc;

class Node16 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node16 init(Node16 succ, Node16 pred, GScreen data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node16() {
    }

    public final Node16 init() {
        return this;
    }

    public Node16 getNode() {
        return this;
    }

    public final Node16 nextNode() {
        return this.succ.getNode();
    }

    // Unlinks this node from its neighbours
    public final int remove() {
        // Only the neighbours are relinked; this node keeps its own succ and pred.
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
        return 0;
    }

    public final int setValue(GScreen newData) {
        this.data = newData;
        return 0;
    }

    public final GScreen value() {
        return this.data;
    }

    Node16 succ = null, pred = null;
    GScreen data = null;
}
