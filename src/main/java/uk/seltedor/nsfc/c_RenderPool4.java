/*
 * Hands out pooled c_ControllerPacket objects, queuing each through addTouchPacket on
 * c_GStrata.m_current or a caller-given strata.
 */
package uk.seltedor.nsfc;

class c_RenderPool4 extends c_ScratchPool13{

	public static c_ControllerPacket m_AllocateAndQueueTouch(){
		c_ControllerPacket tp=m_Allocate();
		c_GStrata.m_current.addTouchPacket(tp);
		return tp;
	}
	public static c_ControllerPacket m_AllocateAndQueueTouch2(c_GStrata rs){
		c_ControllerPacket tp=m_Allocate();
		rs.addTouchPacket(tp);
		return tp;
	}

}
