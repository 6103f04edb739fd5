package uk.seltedor.nsfc;

/**
 * Link of a RenderPacketList. The list's head is a sentinel whose data is null; nextNode stops
 * there and answers null.
 */
class RenderPacketNode {
    final RenderPacketList list;
    c_RenderPacket data;
    RenderPacketNode succ = this;
    RenderPacketNode pred = this;

    RenderPacketNode(RenderPacketList list, c_RenderPacket data) {
        this.list = list;
        this.data = data;
    }

    final RenderPacketNode insertAfter(RenderPacketNode node) {
        succ = node.succ;
        pred = node;
        node.succ.pred = this;
        node.succ = this;
        return this;
    }

    public final c_RenderPacket value() {
        return data;
    }

    public final RenderPacketNode nextNode() {
        return succ == list.head ? null : succ;
    }
}
