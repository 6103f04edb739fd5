package uk.seltedor.nsfc;

/**
 * Pool of c_SkillsPacket that queues each allocated packet for rendering.
 */
class c_RenderPool9 extends c_ScratchPool18{

	public static c_SkillsPacket m_AllocateAndQueueRender(){
		c_SkillsPacket rp=m_Allocate();
		GStrata.current.addRenderPacket(rp);
		return rp;
	}
	public static c_SkillsPacket m_AllocateAndQueueRender2(GStrata rs){
		c_SkillsPacket rp=m_Allocate();
		rs.addRenderPacket(rp);
		return rp;
	}

}
