package uk.seltedor.nsfc;

class Node20 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final Node20 init(Node20 succ, Node20 pred, c_Image data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node20() {
    }

    public final Node20 init() {
        return this;
    }

    Node20 succ = null, pred = null;
    c_Image data = null;
}
