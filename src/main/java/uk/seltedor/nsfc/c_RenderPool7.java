/*
 * Hands out pooled c_CachedTextPacketFR objects, appending each as a render packet to
 * c_GStrata.m_current or to a caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool7 extends c_ScratchPool16{

	public static c_CachedTextPacketFR m_AllocateAndQueueRender(){
		c_CachedTextPacketFR rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_CachedTextPacketFR m_AllocateAndQueueRender2(c_GStrata rs){
		c_CachedTextPacketFR rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
