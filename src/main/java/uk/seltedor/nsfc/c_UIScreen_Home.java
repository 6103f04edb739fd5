/*
 * Drives the home screen through generated globals and a "Facilities" tweak value, and caches a
 * durable global camera locator gadget while the screen is active.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Home extends c_GScreen{
	public final c_UIScreen_Home m_UIScreen_Home_new(){
		super.m_GScreen_new();
		return this;
	}
	public static void m_SetNighttime(float t_night){
		c_TweakValueFloat.m_Set("Facilities","Night",t_night);
	}
	/**
	 * Sets the force-update flag and the value it resets to as a pair.
	 */
	public static void m_SetForceTargetUpdate(int t_value,int t_resetValue){
		bb_generated.g_tHome_ForceTargetUpdate.m_value=t_value;
		bb_generated.g_tHome_ResetForceTargetUpdate.m_value=t_resetValue;
	}
	/**
	 * Derives the focused reference, script facility and camera mode for the facility from
	 * FacilityUtils, then requests a target update with value 1 and reset value 1. It always
	 * returns 0.
	 */
	public static int m_SetCurrentFacility(int t_facility,boolean t_pitchparts){
		bb_generated.g_tFacilityView_Focused.m_value=FacilityUtils.m_GetRef(t_facility,t_pitchparts);
		bb_generated.g_tHome_CurrentFacility.m_value=FacilityUtils.m_GetScriptCurrentFacility(t_facility);
		bb_generated.g_tHome_CameraMode.m_value=FacilityUtils.m_GetCameraMode(t_facility,t_pitchparts);
		m_SetForceTargetUpdate(1,1);
		return 0;
	}
	static c_UIScreen_Home m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Home().m_UIScreen_Home_new();
	}
	public static c_UIScreen_Home m__Inst_CreatePool(){
		return new c_UIScreen_Home().m_UIScreen_Home_new();
	}
	@Override
	public final int p_OnActive(){
		// The locator is held only between p_OnActive and p_Shelve, which sets it back to null.
		m_globalCam=c_GGadget.m_CreateDurable3("GlobalCamLocator",0,0);
		return 0;
	}
	static c_GGadget m_globalCam;
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_globalCam=null;
		return 0;
	}
	public c_UIScreen_Home(){
	}
}
