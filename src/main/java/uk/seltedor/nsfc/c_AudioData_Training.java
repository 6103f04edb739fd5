/*
 * Static holders for training sound name strings, null until assigned.
 */
package uk.seltedor.nsfc;

class c_AudioData_Training{
	static String m_CONE_HIT;
	static String m_CONE_SPLIT;
	static String m_FAIL;
	static String m_POLE_BOING;
}
