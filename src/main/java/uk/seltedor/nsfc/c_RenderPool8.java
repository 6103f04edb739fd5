/*
 * Hands out pooled c_ImagePacket objects, appending each to c_GStrata.m_current or to a
 * caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool8 extends c_ScratchPool17{

	public static c_ImagePacket m_AllocateAndQueueRender(){
		c_ImagePacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_ImagePacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_ImagePacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
