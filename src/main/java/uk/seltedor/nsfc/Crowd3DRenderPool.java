/*
 * Allocates a Crowd3DPacket from the inherited scratch pool and queues it for rendering on the
 * current strata or on a given one.
 */
package uk.seltedor.nsfc;

class Crowd3DRenderPool extends c_ScratchPool19 {

    public static Crowd3DPacket allocateAndQueueRender() {
        Crowd3DPacket x = m_Allocate();
        c_GStrata.m_current.addRenderPacket(x);
        return x;
    }

    public static Crowd3DPacket allocateAndQueueRender(c_GStrata strata) {
        Crowd3DPacket x = m_Allocate();
        strata.addRenderPacket(x);
        return x;
    }
}
