package uk.seltedor.nsfc;

class Node21 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node21 init(Node21 succ, Node21 pred, c_IconData data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node21() {
    }

    public final Node21 init() {
        return this;
    }

    Node21 succ = null, pred = null;
    c_IconData data = null;
}
