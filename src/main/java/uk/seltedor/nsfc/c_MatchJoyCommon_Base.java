/*
 * Shared joystick state for match control modes, holding whether the camera is rotating and
 * whether it is zooming.
 */
package uk.seltedor.nsfc;

class c_MatchJoyCommon_Base extends c_Common{
	boolean m_rotatingCamera;
	boolean m_zoomingCamera;
	public c_MatchJoyCommon_Base() {
		m_rotatingCamera=false;
		m_zoomingCamera=false;
	}
	public final c_MatchJoyCommon_Base m_MatchJoyCommon_Base_new(){
		super.m_Common_new();
		return this;
	}
	/**
	 * The rotating and zooming flags are copied from the given state. A null argument would fail
	 * on the first read.
	 */
	public final c_MatchJoyCommon_Base m_MatchJoyCommon_Base_new2(c_MatchJoyCommon_Base t_common){
		super.m_Common_new();
		this.m_rotatingCamera=t_common.m_rotatingCamera;
		this.m_zoomingCamera=t_common.m_zoomingCamera;
		return this;
	}
}
