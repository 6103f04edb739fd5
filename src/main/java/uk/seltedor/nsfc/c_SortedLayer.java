package uk.seltedor.nsfc;

/**
 * Layer that buffers packets and sorts them before pushing render packets or chaining touch
 * packets.
 */
class c_SortedLayer extends c_Layer{
    public final c_SortedLayer initSortedLayer(){
        super.initLayer();
        return this;
    }
    public c_SortedLayer(){
    }
    @Override
    public final int addRenderPacket(RenderPacket rp){
        // The stale link is cleared before buffering.
        rp.nxt=null;
        this.renderPackets.addFirst(rp);
        return 0;
    }
    @Override
    public final int addTouchPacket(c_TouchPacket tp){
        // Cleared so that the chain built in processTouch ends at the last appended packet.
        tp.nxt=null;
        this.touchPackets.addFirst(tp);
        return 0;
    }
    @Override
    public final int compileRender(){
        if(this.renderPackets.isEmpty()){
            return 0;
        }
        // The sort direction is static on RenderPacketList, so it is set from this layer right
        // before each sort.
        RenderPacketList.lowToHigh=this.lowToHigh;
        this.renderPackets.sort(1);
        RenderPacketNode packet=this.renderPackets.firstNode();
        while(packet!=null){
            c_GShell.pushPacket(packet.value());
            packet=packet.nextNode();
        }
        // Render packets are cleared once pushed; touch packets stay until flush.
        this.renderPackets.clear();
        return 0;
    }
    @Override
    public final int flush(){
        this.renderPackets.clear();
        this.touchPackets.clear();
        return 0;
    }
    @Override
    public final int flushRender(){
        this.renderPackets.clear();
        return 0;
    }
    @Override
    public final int processTouch(){
        if(this.touchPackets.isEmpty()){
            return 0;
        }
        RenderPacketList.lowToHigh=this.lowToHigh;
        this.touchPackets.sort(1);
        RenderPacketNode packet=this.touchPackets.firstNode();
        while(packet!=null){
            // Sorted touch packets are appended to the shared TouchPacket chain, with the tail
            // moving each time.
            c_TouchPacket.m_tail.nxt=packet.value();
            c_TouchPacket.m_tail=c_TouchPacket.m_tail.nxt;
            packet=packet.nextNode();
        }
        return 0;
    }
    RenderPacketList renderPackets=new RenderPacketList().initRenderPacketList();
    RenderPacketList touchPackets=new RenderPacketList().initRenderPacketList();
    boolean lowToHigh=true;
    @Override
    public final c_Layer tempClone(){
        // Only lowToHigh and backFaceCulling are copied; the packet lists belong to the
        // scratch-pool instance.
        c_SortedLayer layer=SortedLayerScratchPool.allocate();
        layer.lowToHigh=this.lowToHigh;
        layer.m_backFaceCulling=this.backFaceCulling;
        return layer;
    }
    static c_SortedLayer m_pool=null;
}
