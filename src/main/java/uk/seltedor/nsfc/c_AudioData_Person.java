/*
 * Static holder for a single sound name string, null until assigned.
 */
package uk.seltedor.nsfc;

class c_AudioData_Person{
	static String m_DRINK_NRG;
}
