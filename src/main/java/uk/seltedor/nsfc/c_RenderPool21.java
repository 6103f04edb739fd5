package uk.seltedor.nsfc;

/**
 * Pool of c_SlicedImagePacket that queues each allocated packet for rendering.
 */
class c_RenderPool21 extends c_ScratchPool30{

	public static SlicedImagePacket m_AllocateAndQueueRender(){
		SlicedImagePacket rp=m_Allocate();
		GStrata.current.addRenderPacket(rp);
		return rp;
	}
	public static SlicedImagePacket m_AllocateAndQueueRender2(GStrata rs){
		SlicedImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
