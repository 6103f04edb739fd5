/*
 * Hands out pooled c_NetRenderPacket objects, appending each to c_GStrata.m_current or to a
 * caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool18 extends c_ScratchPool29{

	public static c_NetRenderPacket m_AllocateAndQueueRender(){
		c_NetRenderPacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_NetRenderPacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_NetRenderPacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
