/*
 * Hands out pooled c_TouchPacket objects, queuing each through addTouchPacket on
 * c_GStrata.m_current or a caller-given strata.
 */
package uk.seltedor.nsfc;

class c_RenderPool3 extends c_ScratchPool11{

	public static c_TouchPacket m_AllocateAndQueueTouch(){
		c_TouchPacket rp=m_Allocate();
		c_GStrata.m_current.addTouchPacket(rp);
		return rp;
	}
	public static c_TouchPacket m_AllocateAndQueueTouch2(c_GStrata rs){
		c_TouchPacket rp=m_Allocate();
		rs.addTouchPacket(rp);
		return rp;
	}

}
