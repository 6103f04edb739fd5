/*
 * Hands out pooled c_AnimModelPacket objects, appending each to c_GStrata.m_current or to a
 * caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool12 extends c_ScratchPool22{

	public static c_AnimModelPacket m_AllocateAndQueueRender(){
		c_AnimModelPacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_AnimModelPacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_AnimModelPacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
