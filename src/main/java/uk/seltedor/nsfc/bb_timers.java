package uk.seltedor.nsfc;

/**
 * Game time, advanced once a frame by g_PumpGameTime. g_gameMS counts the milliseconds the game
 * has run, g_gameMSDelta the milliseconds of the last frame and g_gameFrameDelta the same span in
 * frames of 1/60 s. g_millisecsCount holds the clock reading of the last pump.
 */
class bb_timers {
	static int g_gameMS;
	static int g_gameMSDelta;
	static float g_gameFrameDelta;
	static c_GLerp g_frameLerp;
	static int g_millisecsCount;

	public static int g_PumpGameTime() {
		int t_now = bb_app.g_Millisecs();
		// A zero reading (the first pump, or after a resume reset it) counts no time, so the time
		// spent suspended is not added.
		if (g_millisecsCount == 0) {
			g_millisecsCount = t_now;
		}
		g_gameMSDelta = t_now - g_millisecsCount;
		g_millisecsCount = t_now;
		g_gameMS += g_gameMSDelta;
		g_gameFrameDelta = (float) g_gameMSDelta * 60.0f / 1000.0f;
		return 0;
	}
}
