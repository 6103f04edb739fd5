package uk.seltedor.nsfc;

/**
 * Pool of c_ImagePacket; allocation and render queueing happen in one call.
 */
class c_RenderPool8 extends c_ScratchPool17{

	public static c_ImagePacket m_AllocateAndQueueRender(){
		c_ImagePacket rp=m_Allocate();
		GStrata.current.addRenderPacket(rp);
		return rp;
	}
	public static c_ImagePacket m_AllocateAndQueueRender2(GStrata rs){
		c_ImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
