/*
 * Hands out pooled c_CachedTextPacketFR_StyleAtt objects, appending each as a render packet to
 * c_GStrata.m_current or to a caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool16 extends c_ScratchPool26{

	public static c_CachedTextPacketFR_StyleAtt m_AllocateAndQueueRender(){
		c_CachedTextPacketFR_StyleAtt rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_CachedTextPacketFR_StyleAtt m_AllocateAndQueueRender2(c_GStrata rs){
		c_CachedTextPacketFR_StyleAtt rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
