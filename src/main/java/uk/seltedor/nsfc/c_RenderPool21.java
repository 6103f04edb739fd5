/*
 * Hands out pooled c_SlicedImagePacket objects, appending each as a render packet to
 * c_GStrata.m_current or to a caller-given strata.
 */
package uk.seltedor.nsfc;

class c_RenderPool21 extends c_ScratchPool30{

	public static c_SlicedImagePacket m_AllocateAndQueueRender(){
		c_SlicedImagePacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_SlicedImagePacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_SlicedImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
