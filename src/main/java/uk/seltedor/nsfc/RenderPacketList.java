package uk.seltedor.nsfc;

class RenderPacketList extends PooledList {

    static boolean lowToHigh;
    static RenderPacketList instPool;

    public static RenderPacketList createPool() {
        return new RenderPacketList().init();
    }

    public final RenderPacketList init() {
        super.init();
        return this;
    }

    @Override
    public final int compare(RenderPacket lhs, RenderPacket rhs) {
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
    public final c_Instantiatable createInstance() {

        return new RenderPacketList().init();
    }

    @Override
    public final c_Instantiatable getPool() {

        return RenderPacketList.instPool;
    }
}
