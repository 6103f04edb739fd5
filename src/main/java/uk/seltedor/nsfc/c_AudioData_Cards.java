/*
 * Static holder for a single sound name string, null until assigned.
 */
package uk.seltedor.nsfc;

class c_AudioData_Cards{
	static String m_SWAP;
}
