package uk.seltedor.nsfc;

class Node17 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node17 init(Node17 succ, Node17 pred, c_TweakCategory data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node17() {
    }

    public final Node17 init() {
        return this;
    }

    Node17 succ = null, pred = null;
    c_TweakCategory data = null;
}
