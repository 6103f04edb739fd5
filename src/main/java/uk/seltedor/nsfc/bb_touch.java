package uk.seltedor.nsfc;

/**
 * Touch state for the gels, read once a frame by g_GCheckTouch. A hit or a release stays set until
 * g_GConsumeTouch runs after the frame's pumps, so every gel of that frame sees it even when
 * several updates run before one render.
 */
class bb_touch {
	static boolean g_gtouchhit;
	static boolean g_gtouchdown;
	static boolean g_gtouchreleased;

	public static int g_GCheckTouch() {
		boolean t_down = bb_input.g_TouchDown(0) != 0;
		if (bb_input.g_TouchHit(0) != 0) {
			g_gtouchhit = true;
		}
		if (g_gtouchdown && !t_down) {
			g_gtouchreleased = true;
		}
		g_gtouchdown = t_down;
		return 0;
	}

	public static int g_GConsumeTouch() {
		g_gtouchhit = false;
		g_gtouchreleased = false;
		return 0;
	}

	// Touch 0 is the cached one; other touches are read from the input device.
	public static boolean g_GTouchHit2(int t_index) {
		if (t_index == 0) {
			return g_gtouchhit;
		}
		return bb_input.g_TouchHit(t_index) != 0;
	}

	public static boolean g_GTouchDown2(int t_index) {
		if (t_index == 0) {
			return g_gtouchdown;
		}
		return bb_input.g_TouchDown(t_index) != 0;
	}

	public static boolean g_GTouchReleased2(int t_index) {
		if (t_index == 0) {
			return g_gtouchreleased;
		}
		return false;
	}

	// Whether the touch lies inside the current scissor rectangle, edges included; no scissor
	// means no clip.
	public static boolean g_GTouchWithinClip() {
		c_ScissorRect t_s = c_RenderState.m_current_scissor;
		if (t_s == null) {
			return true;
		}
		float t_dx = c_TouchPacket.m_touchx - t_s.x;
		float t_dy = c_TouchPacket.m_touchy - t_s.y;
		return t_dx >= 0.0f && t_dx <= t_s.w && t_dy >= 0.0f && t_dy <= t_s.h;
	}
}
