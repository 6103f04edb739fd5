/*
 * Returns to the home screen when key code 27 is hit.
 */
package uk.seltedor.nsfc;

class c_TScreen_Test
{
	public static int m_Update()
	{
		if (bb_input.g_KeyHit(27) != 0) {
			c_TScreen_Home.m_SetUpScreen(null, false, false);
		}
		return 0;
	}
}
