package uk.seltedor.nsfc;

/**
 * Seeded linear congruential generator shared by the whole game. Setting g_Seed replays the same
 * sequence, which faces, badges and fixture draws rely on.
 */
class bb_random {
	static int g_Seed;

	// A value in [0,1): the upper 24 bits of the new seed over 2^24.
	public static float g_Rnd() {
		g_Seed = g_Seed * 1664525 + 1013904223;
		return (float) ((g_Seed >> 8) & 0xffffff) / 16777216.0f;
	}

	// A value in [t_low,t_high).
	public static float g_Rnd2(float t_low, float t_high) {
		return g_Rnd3(t_high - t_low) + t_low;
	}

	// A value in [0,t_range).
	public static float g_Rnd3(float t_range) {
		return g_Rnd() * t_range;
	}

	// Never negative: the same 24 bits that g_Rnd scales, as an int.
	public static int g_RndPosInt() {
		g_Seed = g_Seed * 1664525 + 1013904223;
		return (g_Seed >> 8) & 0xffffff;
	}
}
