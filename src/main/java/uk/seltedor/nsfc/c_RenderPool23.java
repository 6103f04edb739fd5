/*
 * Hands out pooled c_StrippedImagePacket objects, appending each as a render packet to
 * c_GStrata.m_current or to a caller-given strata.
 */
package uk.seltedor.nsfc;

class c_RenderPool23 extends c_ScratchPool32{

	public static c_StrippedImagePacket m_AllocateAndQueueRender(){
		c_StrippedImagePacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_StrippedImagePacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_StrippedImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
