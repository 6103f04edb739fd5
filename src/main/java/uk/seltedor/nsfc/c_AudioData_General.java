/*
 * Static holders for general sound name strings, null until assigned.
 */
package uk.seltedor.nsfc;

class c_AudioData_General{
	static String m_CASH_IN;
	static String m_CASH_OUT;
	static String m_ERROR;
	static String m_MUSIC;
	static String m_NEGATIVE;
	static String m_POSITIVE;
	static String m_SUCCESS;
}
