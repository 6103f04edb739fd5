package uk.seltedor.nsfc;

class Node25 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node25 init(Node25 succ, Node25 pred, PendingCharData data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node25() {
    }

    public final Node25 init() {
        return this;
    }

    public Node25 getNode() {
        return this;
    }

    /**
     * getNode is overridable, so a subclass can change what nextNode yields.
     */
    public final Node25 nextNode() {
        return this.succ.getNode();
    }

    public final PendingCharData value() {
        return this.data;
    }

    Node25 succ = null, pred = null;
    PendingCharData data = null;
}
