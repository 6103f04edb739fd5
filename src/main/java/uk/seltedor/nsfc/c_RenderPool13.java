/*
 * Hands out pooled c_PaperPacket objects, appending each to c_GStrata.m_current or to a
 * caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool13 extends c_ScratchPool23{

	public static c_PaperPacket m_AllocateAndQueueRender(){
		c_PaperPacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_PaperPacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_PaperPacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
