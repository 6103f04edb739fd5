/*
 * Hands out pooled c_BillboardPacket objects, appending each to c_GStrata.m_current or to a
 * caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool14 extends c_ScratchPool24{

	public static c_BillboardPacket m_AllocateAndQueueRender(){
		c_BillboardPacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_BillboardPacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_BillboardPacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
