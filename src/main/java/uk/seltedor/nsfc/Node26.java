package uk.seltedor.nsfc;

class Node26 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node26 init(Node26 succ, Node26 pred, IPoolValidation data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node26() {
    }

    public final Node26 init() {
        return this;
    }

    public Node26 getNode() {
        return this;
    }

    /**
     * getNode is overridable, so a subclass can change what nextNode yields.
     */
    public final Node26 nextNode() {
        return this.succ.getNode();
    }

    public final IPoolValidation value() {
        return this.data;
    }

    Node26 succ = null, pred = null;
    IPoolValidation data = null;
}
