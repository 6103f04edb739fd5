/*
 * Hands out pooled c_TiledSlicedImagePacket objects, appending each as a render packet to
 * c_GStrata.m_current or to a caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool22 extends c_ScratchPool31{

	public static c_TiledSlicedImagePacket m_AllocateAndQueueRender(){
		c_TiledSlicedImagePacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_TiledSlicedImagePacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_TiledSlicedImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
