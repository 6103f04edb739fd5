/*
 * A layer that buffers render and touch packets and emits them in sorted order. Compiling sorts
 * the render packets, pushes them to c_GShell and clears the list. Touch processing sorts the
 * touch packets and appends them to the global c_TouchPacket chain. The sort direction comes from
 * lowToHigh, which is copied into a static field before each sort.
 */
package uk.seltedor.nsfc;

class c_SortedLayer extends c_Layer{
    public final c_SortedLayer m_SortedLayer_new(){
        super.m_Layer_new();
        return this;
    }
    public c_SortedLayer(){
    }
    @Override
    public final int p_AddRenderPacket(c_RenderPacket rp){
        // Clearing m_nxt removes any stale chain link; packets are added at the front, so the sort
        // decides the final order.
        rp.m_nxt=null;
        this.renderPackets.addFirst(rp);
        return 0;
    }
    @Override
    public final int p_AddTouchPacket(c_TouchPacket tp){
        tp.m_nxt=null;
        this.touchPackets.addFirst(tp);
        return 0;
    }
    @Override
    public final int p_Compile_Render(){
        if(this.renderPackets.isEmpty()){
            return 0;
        }
        // The direction lives in a static field shared with other layers, so it must be set
        // immediately before each sort.
        RenderPacketList.lowToHigh=this.lowToHigh;
        this.renderPackets.sort(1);
        RenderPacketNode packet=this.renderPackets.firstNode();
        while(packet!=null){
            c_GShell.m_PushPacket(packet.value());
            packet=packet.nextNode();
        }
        // Only the render list is cleared here; the touch list persists until Flush runs.
        this.renderPackets.clear();
        return 0;
    }
    @Override
    public final int p_Flush(){
        this.renderPackets.clear();
        this.touchPackets.clear();
        return 0;
    }
    @Override
    public final int p_Flush_Render(){
        this.renderPackets.clear();
        return 0;
    }
    @Override
    public final int p_Process_Touch(){
        if(this.touchPackets.isEmpty()){
            return 0;
        }
        RenderPacketList.lowToHigh=this.lowToHigh;
        this.touchPackets.sort(1);
        RenderPacketNode packet=this.touchPackets.firstNode();
        while(packet!=null){
            // Each sorted touch packet is linked after the current global tail, which then
            // advances to it, so m_tail must be non-null.
            c_TouchPacket.m_tail.m_nxt=packet.value();
            c_TouchPacket.m_tail=c_TouchPacket.m_tail.m_nxt;
            packet=packet.nextNode();
        }
        return 0;
    }
    RenderPacketList renderPackets=new RenderPacketList().init();
    RenderPacketList touchPackets=new RenderPacketList().init();
    boolean lowToHigh=true;
    @Override
    public final c_Layer p_TempClone2(){
        c_SortedLayer layer=c_ScratchPool28.m_Allocate();
        layer.lowToHigh=this.lowToHigh;
        layer.m_backFaceCulling=this.m_backFaceCulling;
        return layer;
    }
    static c_SortedLayer m_pool=null;
}
