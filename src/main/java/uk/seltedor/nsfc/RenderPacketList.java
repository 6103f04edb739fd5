/*
 * Pooled circular doubly linked list of render packets with a sentinel head, sortable by depth and
 * then by order. The static lowToHigh flag decides whether lower depth sorts first. The ascending
 * argument of sort can then reverse the whole comparison.
 */
package uk.seltedor.nsfc;

class RenderPacketList extends c_Instantiatable {

    /**
     * Shared by every list and read inside compare, so it must be set before sorting.
     */
    static boolean lowToHigh;
    static RenderPacketList instPool;

    public static RenderPacketList createPool() {
        return new RenderPacketList().init();
    }

    public final RenderPacketList init() {
        super.m_Instantiatable_new();
        return this;
    }

    /**
     * Depth decides first, with its direction set by lowToHigh. Equal depths fall back to
     * ascending order. For example, with lowToHigh false, depth 5 comes before depth 2.
     */
    public final int compare(c_RenderPacket lhs, c_RenderPacket rhs) {
        if (lhs.depth < rhs.depth) {
            return RenderPacketList.lowToHigh ? -1 : 1;
        } else if (lhs.depth > rhs.depth) {
            return RenderPacketList.lowToHigh ? 1 : -1;
        } else if (lhs.order < rhs.order) {
            return -1;
        } else if (lhs.order > rhs.order) {
            return 1;
        }
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {

        return new RenderPacketList().init();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {

        return RenderPacketList.instPool;
    }

    /** Sentinel of the circular list; an empty list links it to itself. */
    final RenderPacketNode head = new RenderPacketNode(this, null);

    public final boolean isEmpty() {
        return head.succ == head;
    }

    /**
     * The new node goes straight after the sentinel, so it becomes the first packet.
     */
    public final RenderPacketNode addFirst(c_RenderPacket packet) {
        return new RenderPacketNode(this, packet).insertAfter(head);
    }

    public final RenderPacketNode firstNode() {
        return head.succ == head ? null : head.succ;
    }

    /**
     * Drops every node at once by pointing the sentinel at itself. The nodes' own links are not
     * touched.
     */
    public final int clear() {
        head.succ = head;
        head.pred = head;
        return 0;
    }

    /**
     * Stable sort by compare; ascending 0 reverses the order. Packets that compare equal keep
     * their list order.
     */
    public final int sort(int ascending) {
        java.util.ArrayList<c_RenderPacket> packets = new java.util.ArrayList<c_RenderPacket>();
        for (RenderPacketNode n = head.succ; n != head; n = n.succ) {
            packets.add(n.data);
        }
        // With ascending 0, every result is negated, which flips both depth and order. Equal
        // packets still compare as 0, so the sort stays stable.
        final int sign = ascending != 0 ? 1 : -1;
        java.util.Collections.sort(packets, new java.util.Comparator<c_RenderPacket>() {
            public int compare(c_RenderPacket lhs, c_RenderPacket rhs) {
                return sign * RenderPacketList.this.compare(lhs, rhs);
            }
        });
        // Sorted packets are written back into the existing nodes rather than relinking them. A
        // node held elsewhere keeps its position but may now carry a different packet.
        RenderPacketNode n = head.succ;
        for (c_RenderPacket packet : packets) {
            n.data = packet;
            n = n.succ;
        }
        return 0;
    }
}
