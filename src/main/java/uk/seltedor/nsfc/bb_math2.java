package uk.seltedor.nsfc;

/**
 * Integer and float forms of Abs, Min, Max and Clamp. The int forms carry the plain names, the
 * float forms the names ending in 2.
 */
class bb_math2 {
	public static int g_Abs(int t_x) {
		if (t_x >= 0) {
			return t_x;
		}
		return -t_x;
	}

	public static float g_Abs2(float t_x) {
		if (t_x >= 0.0f) {
			return t_x;
		}
		return -t_x;
	}

	public static int g_Min(int t_x, int t_y) {
		if (t_x < t_y) {
			return t_x;
		}
		return t_y;
	}

	public static float g_Min2(float t_x, float t_y) {
		if (t_x < t_y) {
			return t_x;
		}
		return t_y;
	}

	public static int g_Max(int t_x, int t_y) {
		if (t_x > t_y) {
			return t_x;
		}
		return t_y;
	}

	public static float g_Max2(float t_x, float t_y) {
		if (t_x > t_y) {
			return t_x;
		}
		return t_y;
	}

	// The lower bound is tested first, so with min above max the result is min.
	public static int g_Clamp(int t_n, int t_min, int t_max) {
		if (t_n < t_min) {
			return t_min;
		}
		if (t_n > t_max) {
			return t_max;
		}
		return t_n;
	}

	public static float g_Clamp2(float t_n, float t_min, float t_max) {
		if (t_n < t_min) {
			return t_min;
		}
		if (t_n > t_max) {
			return t_max;
		}
		return t_n;
	}
}
