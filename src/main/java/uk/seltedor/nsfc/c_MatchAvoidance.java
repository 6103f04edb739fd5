/*
 * Keeps a static table of circular obstacles and computes a heading from a start point toward a
 * target that bends around them. Callers reset the table, register circles, may merge close ones
 * with m_CombineAdjacent, then call m_Avoid, which writes its result to m_heading rather than
 * returning it. m_InvalidDest checks a destination against the same table.
 */
package uk.seltedor.nsfc;

class c_MatchAvoidance extends Object{ // steers a path around registered circular obstacles
	/**
	 * Parallel arrays of centre x, centre y and radius; only the first m_active entries are live,
	 * and m_Register needs room at index m_active.
	 */
	static float[] m_cx;
	static float[] m_cy;
	static float[] m_cr;
	static int m_active;
	static float m_heading;
	static int m_STEPS;
	static float m_INVSTEPSF;
	
	public c_MatchAvoidance(){
	}
	
	/**
	 * Clamps the offset to t_ahead, splits it into m_STEPS steps and walks sample points from the
	 * farthest back toward the start. A sample inside an obstacle grown by t_r is pushed out to
	 * that circle's edge. The step vector is then rescaled so the sample at that count lands
	 * there, which bends every nearer sample too. Offset (30,40) with t_ahead 25 becomes (15,20).
	 */
	public static int m_Avoid(float t_sx, float t_sy, float t_ex, float t_ey, float t_r, float t_ahead) {
		// first, clamp the offset to the look-ahead distance
	
		float t_n = .0f;
		float t_ax = .0f;
		float t_ay = .0f;
		float t_count = .0f;
		float t_x = .0f;
		float t_y = .0f;
		float t_d = .0f;
		float t_rd = .0f;
		float t_invcount = .0f;
		t_ax = t_ex - t_sx;
		t_ay = t_ey - t_sy;
		t_d = t_ax * t_ax + t_ay * t_ay;
		t_n = (float)Math.sqrt(t_d);
		if (t_d > t_ahead * t_ahead) {
			t_ax = (t_ax * t_ahead) / t_n;
			t_ay = (t_ay * t_ahead) / t_n;
		}
	
		// then step by step get closer (objects on path will need to be avoided)
		t_rd = t_r;
		t_invcount = m_INVSTEPSF;
		t_ax *= t_invcount;
		t_ay *= t_invcount;
		
		t_count = m_STEPS;
		do {
			if (t_count < 1) {
				break;
			}
			t_x = t_ax * t_count + t_sx;
			t_y = t_ay * t_count + t_sy;
		
			// check for collision with a passive object
			for (int t_Index = m_active - 1;
					t_Index >= 0; t_Index = t_Index -1) {
				float t_dx = t_x - c_MatchAvoidance.m_cx[t_Index];
				float t_dy = t_y - c_MatchAvoidance.m_cy[t_Index];
				float t_dsq = t_dx * t_dx + t_dy * t_dy;
				// A sample at a circle's centre gives no direction to push in, so it is skipped
				// rather than divided by zero.
				if (t_dsq < .001f) {
					continue;
				}
				t_d = c_MatchAvoidance.m_cr[t_Index] + t_rd;
				if (t_d * t_d > t_dsq) {
					// found a collision; adjust to prevent the collision
					t_n = (float)Math.sqrt(t_dsq);
					t_x = m_cx[t_Index] + (t_dx * t_d) / t_n;
					t_y = m_cy[t_Index] + (t_dy * t_d) / t_n;
		
					// update data for next pass
					t_ay = (t_y - t_sy) / t_count;
					t_ax = (t_x - t_sx) / t_count;
				}
			}
		
			t_count = t_count - 1;
		} while(!(false));
		// Heading in degrees of the final step vector.
		m_heading = (float)(Math.atan2(t_ay, t_ax) * bb_std_lang.R2D);
		return 0;
	}
	
	public static int m_CombineAdjacent() {
		int t_Index = 0;
		int t_Index2 = 0;
		float t_dx = .0f;
		float t_dy = .0f;
		float t_dsq = .0f;
		float t_d = .0f;
		t_Index = 0;
		do {
			if (t_Index >= m_active - 1) {
				break;
			}
			t_Index2 = t_Index + 1;
			do {
				if (t_Index2 >= m_active) {
					break;
				}
				// if the circles are within 5 units of touching then combine
				t_dx = c_MatchAvoidance.m_cx[t_Index2] - c_MatchAvoidance.m_cx[t_Index];
				t_dy = c_MatchAvoidance.m_cy[t_Index2] - c_MatchAvoidance.m_cy[t_Index];
				t_dsq = t_dx * t_dx + t_dy * t_dy;
				// Circles merge when the gap between them is at most 5. The weights r+2.5 sum to
				// t_d, so the new centre is a weighted mean. For radius 10 at x 0 and radius 20 at
				// x 30, x becomes (12.5*0+22.5*30)/35 ≈ 19.3 and the radius becomes 35.
				t_d = c_MatchAvoidance.m_cr[t_Index] + c_MatchAvoidance.m_cr[t_Index2] + 5;
				if (t_dsq <= t_d * t_d) {
					c_MatchAvoidance.m_cx[t_Index] = (c_MatchAvoidance.m_cx[t_Index] * (c_MatchAvoidance.m_cr[t_Index] + 2.5f) + c_MatchAvoidance.m_cx[t_Index2] * (c_MatchAvoidance.m_cr[t_Index2] + 2.5f)) / t_d;
					c_MatchAvoidance.m_cy[t_Index] = (c_MatchAvoidance.m_cy[t_Index] * (c_MatchAvoidance.m_cr[t_Index] + 2.5f) + c_MatchAvoidance.m_cy[t_Index2] * (c_MatchAvoidance.m_cr[t_Index2] + 2.5f)) / t_d;
					c_MatchAvoidance.m_cr[t_Index] = t_d;
					// The last live circle fills the removed slot. The scan restarts from the
					// first pair because the merged circle may now touch others.
					m_active = m_active - 1;
					if (t_Index2 < m_active) {
						c_MatchAvoidance.m_cx[t_Index2] = c_MatchAvoidance.m_cx[m_active];
						c_MatchAvoidance.m_cy[t_Index2] = c_MatchAvoidance.m_cy[m_active];
						c_MatchAvoidance.m_cr[t_Index2] = c_MatchAvoidance.m_cr[m_active];
					}
					t_Index = 0;
					t_Index2 = 0;
				}
				t_Index2 = t_Index2 + 1;
			} while(!(false));
		
			t_Index = t_Index + 1;
		} while(!(false));
		return 0;
	}
	
	public static int m_InvalidDest(float t_x, float t_y, float t_thresh) {
		int t_Index = 0;
		float t_dx = .0f;
		float t_dy = .0f;
		for (t_Index = 0;
				t_Index < m_active; t_Index = t_Index + 1) {
			// ignore circles smaller than the threshold
			if (c_MatchAvoidance.m_cr[t_Index] < t_thresh) {
				continue;
			}
			t_dx = c_MatchAvoidance.m_cx[t_Index] - t_x;
			t_dy = c_MatchAvoidance.m_cy[t_Index] - t_y;
			// Flags a point inside a circle shrunk by t_thresh: with radius 20 and threshold 5,
			// points closer than 15 are rejected.
			if ((c_MatchAvoidance.m_cr[t_Index] - t_thresh) * (c_MatchAvoidance.m_cr[t_Index] - t_thresh) > t_dx * t_dx + t_dy * t_dy) {
				return 1;
			}
		}
		return 0;
	}
	
	public static int m_Register(float t_x, float t_y, float t_r) {
		c_MatchAvoidance.m_cx[m_active] = t_x;
		c_MatchAvoidance.m_cy[m_active] = t_y;
		c_MatchAvoidance.m_cr[m_active] = t_r;
		m_active = m_active + 1;
		return 0;
	}
	
	public static int m_Reset() {
		m_active = 0;
		return 0;
	}
}
