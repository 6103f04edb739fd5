package uk.seltedor.nsfc;

/**
 * Pool of c_CachedTextPacketFR_StyleAtt; allocation and render queueing happen in one call.
 */
class c_RenderPool16 extends c_ScratchPool26{

	public static CachedTextPacketFRStyleAtt m_AllocateAndQueueRender(){
		CachedTextPacketFRStyleAtt rp=m_Allocate();
		GStrata.current.addRenderPacket(rp);
		return rp;
	}
	public static CachedTextPacketFRStyleAtt m_AllocateAndQueueRender2(GStrata rs){
		CachedTextPacketFRStyleAtt rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
