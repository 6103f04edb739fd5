package uk.seltedor.nsfc;

class StaticModelRenderPool extends StaticModelScratchPool {
    /**
     * Allocates a static model packet and queues it on the current strata; the overload below
     * takes the strata as an argument.
     */
    public static StaticModelPacket allocateAndQueueRender() {
        StaticModelPacket x = StaticModelScratchPool.allocate();
        GStrata.current.addRenderPacket(x);
        return x;
    }

    public static StaticModelPacket allocateAndQueueRender(GStrata strata) {
        StaticModelPacket x = StaticModelScratchPool.allocate();
        strata.addRenderPacket(x);
        return x;
    }
}
