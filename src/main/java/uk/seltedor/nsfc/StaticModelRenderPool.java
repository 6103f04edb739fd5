/*
 * Allocates a static model packet from the inherited scratch pool and queues it for rendering on
 * the current strata or on a given one.
 */
package uk.seltedor.nsfc;

class StaticModelRenderPool extends c_ScratchPool20 {
    public static c_StaticModelPacket allocateAndQueueRender() {
        c_StaticModelPacket x = c_ScratchPool20.m_Allocate();
        c_GStrata.m_current.addRenderPacket(x);
        return x;
    }

    public static c_StaticModelPacket allocateAndQueueRender(c_GStrata strata) {
        c_StaticModelPacket x = c_ScratchPool20.m_Allocate();
        strata.addRenderPacket(x);
        return x;
    }
}
