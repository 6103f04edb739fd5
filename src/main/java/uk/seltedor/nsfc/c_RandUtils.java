/*
 * Random number helpers that truncate results from Rnd2 into integer ranges or scale them into
 * float ranges.
 */
package uk.seltedor.nsfc;

class c_RandUtils{
	public static int m_Rand(int t_max){
		return (int)bb_random.g_Rnd2(1.0F,t_max+1);
	}
	public static int m_Rand2(int t_min,int t_max){
		// Min caps the truncated result at t_max in case it reaches t_max+1.
		return bb_math2.g_Min(t_max,(int)bb_random.g_Rnd2(t_min,t_max+1));
	}
	public static float m_RandFloat(float t_min,float t_max){
		// Scales a 1..10000000 integer down to a fraction, then maps it onto the t_min..t_max
		// span.
		return t_min+m_Rand(10000000)/10000000.0F*(t_max-t_min);
	}
}
