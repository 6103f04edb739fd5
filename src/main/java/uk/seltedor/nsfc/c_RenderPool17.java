/*
 * Hands out pooled c_ClsPacket objects, appending each to c_GStrata.m_current or to a caller-given
 * strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool17 extends c_ScratchPool27{

	public static c_ClsPacket m_AllocateAndQueueRender(){
		c_ClsPacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_ClsPacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_ClsPacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
