/*
 * Holds two static hook strings, one for home and one for away.
 */
package uk.seltedor.nsfc;

class c_Comment_Cloth {

			static String m_Home_Hook;
			static String m_Away_Hook;
		
}
