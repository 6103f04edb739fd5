package uk.seltedor.nsfc;

/**
 * Pool of c_CachedTextPacketFR that queues each allocated packet for rendering.
 */
class c_RenderPool7 extends c_ScratchPool16{

	public static CachedTextPacketFR m_AllocateAndQueueRender(){
		CachedTextPacketFR rp=m_Allocate();
		GStrata.current.addRenderPacket(rp);
		return rp;
	}
	public static CachedTextPacketFR m_AllocateAndQueueRender2(GStrata rs){
		CachedTextPacketFR rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
