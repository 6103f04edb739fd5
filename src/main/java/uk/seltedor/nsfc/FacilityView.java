/*
 * Holds the tunable camera values for the facility view: focus, scale and its bounds, view offsets
 * and their bounds, zoom and inertia drag. The constructor points each field at a global tweak
 * object from bb_generated, so reads and writes through these fields act on those shared objects.
 * p_Reset3 clears the focus by writing m_NO_FOCUS into the shared focus tweak.
 */
package uk.seltedor.nsfc;

class FacilityView {
	c_TweakValueFloat m_twk_Scale = null;
	c_TweakValueFloat m_twk_OffsetX = null;
	c_TweakValueFloat m_twk_OffsetY = null;
	c_TweakValueString m_twk_Focus = null;
	c_TweakValueFloat m_twk_ScalingFactor = null;
	c_TweakValueFloat m_twk_MaxOffsetX = null;
	c_TweakValueFloat m_twk_MaxOffsetY = null;
	c_TweakValueFloat m_twk_MinOffsetX = null;
	c_TweakValueFloat m_twk_MinOffsetY = null;
	c_TweakValueFloat m_twk_Zooming = null;
	c_TweakValueFloat m_twk_InertiaDrag = null;
	c_TweakValueFloat m_twk_MaxScale = null;
	c_TweakValueFloat m_twk_ActualMaxScale = null;
	c_TweakValueFloat m_twk_MinScale = null;
	/**
	 * Sentinel focus value written by p_Reset3.
	 */
	static String m_NO_FOCUS;
	
	/**
	 * Must run before p_Reset3, since every tweak field starts null.
	 */
	public final FacilityView m_FacilityView_new() {
		m_twk_Focus = bb_generated.g_tFacilityView_Focused;
		m_twk_Scale = bb_generated.g_tFacilityView_Scale;
		m_twk_ScalingFactor = bb_generated.g_tFacilityView_ScalingFactor;
		m_twk_OffsetX = bb_generated.g_tFacilityView_ViewOffsetX;
		m_twk_OffsetY = bb_generated.g_tFacilityView_ViewOffsetY;
		m_twk_MaxOffsetX = bb_generated.g_tFacilityView_MaxViewOffsetX;
		m_twk_MaxOffsetY = bb_generated.g_tFacilityView_MaxViewOffsetY;
		m_twk_MinOffsetX = bb_generated.g_tFacilityView_MinViewOffsetX;
		m_twk_MinOffsetY = bb_generated.g_tFacilityView_MinViewOffsetY;
		m_twk_Zooming = bb_generated.g_tFacilityView_Zooming;
		m_twk_InertiaDrag = bb_generated.g_tFacilityView_InertiaDrag;
		m_twk_MaxScale = bb_generated.g_tFacilityView_MaxScale;
		m_twk_ActualMaxScale = bb_generated.g_tFacilityView_ActualMaxScale;
		m_twk_MinScale = bb_generated.g_tFacilityView_MinScale;
		return this;
	}
	public final int p_Reset3() {
		// Writes through the shared tweak object, so every holder of g_tFacilityView_Focused sees
		// the cleared focus.
		m_twk_Focus.m_value = m_NO_FOCUS;
		return 0;
	}
}
