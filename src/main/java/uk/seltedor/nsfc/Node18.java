package uk.seltedor.nsfc;

class Node18 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node18 init(Node18 succ, Node18 pred, String data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node18() {
    }

    public final Node18 init() {
        return this;
    }

    public Node18 getNode() {
        return this;
    }

    public final Node18 nextNode() {
        return this.succ.getNode();
    }

    // Unlinks this node from its neighbours
    public final int remove() {
        // Only the neighbours are relinked; this node keeps its own succ and pred.
        this.succ.pred = this.pred;
        this.pred.succ = this.succ;
        return 0;
    }

    public final String value() {
        return this.data;
    }

    Node18 succ = null, pred = null;
    String data = "";
}
