package uk.seltedor.nsfc;

class Node13 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent for the list to
     * stay consistent.
     */
    public final Node13 init(Node13 succ, Node13 pred, c_Modifier data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node13() {
    }

    public final Node13 init() {
        return this;
    }

    public Node13 getNode() {
        return this;
    }

    /**
     * getNode is overridable, so a subclass can change what nextNode yields.
     */
    public final Node13 nextNode() {
        return this.succ.getNode();
    }

    public final c_Modifier value() {
        return this.data;
    }

    Node13 succ = null, pred = null;
    c_Modifier data = null;
}
