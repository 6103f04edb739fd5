package uk.seltedor.nsfc;

class Node10 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent for the list to
     * stay consistent.
     */
    public final Node10 init(Node10 succ, Node10 pred, SoundEntry data) {
        this.succ = succ;
        this.pred = pred;
        this.succ.pred = this;
        this.pred.succ = this;
        this.data = data;
        return this;
    }

    Node10() {
    }

    public final SoundEntry value() {
        return this.data;
    }

    /**
     * getNode is overridable, so a subclass can change what nextNode yields.
     */
    public final Node10 nextNode() {
        return this.succ.getNode();
    }

    public Node10 getNode() {
        return this;
    }

    public final Node10 init() {
        return this;
    }

    Node10 succ = null, pred = null;
    SoundEntry data = null;
}
