/*
 * Hands out pooled c_SkillsPacket objects, appending each to c_GStrata.m_current or to a
 * caller-given strata before returning it.
 */
package uk.seltedor.nsfc;

class c_RenderPool9 extends c_ScratchPool18{

	public static c_SkillsPacket m_AllocateAndQueueRender(){
		c_SkillsPacket rp=m_Allocate();
		c_GStrata.m_current.addRenderPacket(rp);
		return rp;
	}
	public static c_SkillsPacket m_AllocateAndQueueRender2(c_GStrata rs){
		c_SkillsPacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
