/*
 * Hands out pooled c_TiledImagePacket objects, appending each to c_GStrata.m_current or to a
 * caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool15 extends c_ScratchPool25{

	public static c_TiledImagePacket m_AllocateAndQueueRender(){
		c_TiledImagePacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_TiledImagePacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_TiledImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
