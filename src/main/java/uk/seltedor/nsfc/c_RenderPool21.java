package uk.seltedor.nsfc;

/**
 * Pool of c_SlicedImagePacket that queues each allocated packet for rendering.
 */
class c_RenderPool21 extends c_ScratchPool30{

	public static c_SlicedImagePacket m_AllocateAndQueueRender(){
		c_SlicedImagePacket rp=m_Allocate();
		GStrata.current.addRenderPacket(rp);
		return rp;
	}
	public static c_SlicedImagePacket m_AllocateAndQueueRender2(GStrata rs){
		c_SlicedImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
