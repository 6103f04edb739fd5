package uk.seltedor.nsfc;

/**
 * Camera view state kept entirely in shared tweak values. These stay null until m_FacilityView_new
 * runs.
 */
class FacilityView {
	TweakValueFloat m_twk_Scale = null;
	TweakValueFloat m_twk_OffsetX = null;
	TweakValueFloat m_twk_OffsetY = null;
	TweakValueString m_twk_Focus = null;
	TweakValueFloat m_twk_ScalingFactor = null;
	TweakValueFloat m_twk_MaxOffsetX = null;
	TweakValueFloat m_twk_MaxOffsetY = null;
	TweakValueFloat m_twk_MinOffsetX = null;
	TweakValueFloat m_twk_MinOffsetY = null;
	TweakValueFloat m_twk_Zooming = null;
	TweakValueFloat m_twk_InertiaDrag = null;
	TweakValueFloat m_twk_MaxScale = null;
	TweakValueFloat m_twk_ActualMaxScale = null;
	TweakValueFloat m_twk_MinScale = null;
	static String m_NO_FOCUS;
	
	/**
	 * The fields point at the Generated tweak objects, so writing through this view changes those
	 * shared values.
	 */
	public final FacilityView m_FacilityView_new() {
		m_twk_Focus = Generated.g_tFacilityView_Focused;
		m_twk_Scale = Generated.g_tFacilityView_Scale;
		m_twk_ScalingFactor = Generated.g_tFacilityView_ScalingFactor;
		m_twk_OffsetX = Generated.g_tFacilityView_ViewOffsetX;
		m_twk_OffsetY = Generated.g_tFacilityView_ViewOffsetY;
		m_twk_MaxOffsetX = Generated.g_tFacilityView_MaxViewOffsetX;
		m_twk_MaxOffsetY = Generated.g_tFacilityView_MaxViewOffsetY;
		m_twk_MinOffsetX = Generated.g_tFacilityView_MinViewOffsetX;
		m_twk_MinOffsetY = Generated.g_tFacilityView_MinViewOffsetY;
		m_twk_Zooming = Generated.g_tFacilityView_Zooming;
		m_twk_InertiaDrag = Generated.g_tFacilityView_InertiaDrag;
		m_twk_MaxScale = Generated.g_tFacilityView_MaxScale;
		m_twk_ActualMaxScale = Generated.g_tFacilityView_ActualMaxScale;
		m_twk_MinScale = Generated.g_tFacilityView_MinScale;
		return this;
	}
	public final int p_Reset3() {
		// Clears focus on the shared tweak, so other holders of that tweak see it as well.
		m_twk_Focus.m_value = m_NO_FOCUS;
		return 0;
	}
}
