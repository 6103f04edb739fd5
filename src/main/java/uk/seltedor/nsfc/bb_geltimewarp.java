package uk.seltedor.nsfc;

/**
 * The time that scripted gels see. Each shell render starts it from game time (g_Reset); a time
 * warp gel changes it for the gels beneath it.
 */
class bb_geltimewarp {
	static int g_scriptMS;
	static int g_scriptMSDelta;
	static float g_scriptFrameDelta;
	static c_GLerp g_scriptLerp;

	public static int g_Reset() {
		g_scriptMS = bb_timers.g_gameMS;
		g_scriptMSDelta = bb_timers.g_gameMSDelta;
		g_scriptFrameDelta = bb_timers.g_gameFrameDelta;
		g_scriptLerp = bb_timers.g_frameLerp;
		return 0;
	}
}
