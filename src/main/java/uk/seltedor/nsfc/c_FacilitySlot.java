/*
 * Maps a staff slot string to a facility id by comparing it, in a fixed order, with the static
 * slot strings; anything unmatched gives -1.
 */
package uk.seltedor.nsfc;

class c_FacilitySlot {
	static String[] m_AllStaffSlots;
	static String m_REST;
	static String m_TRAINING_GROUND;
	static String m_FITNESS_CENTRE;
	static String m_YOUTH_ACADEMY;
	static String m_SCOUT_OFFICE;
	static String m_MEDICAL_UNIT;
	/**
	 * Matches are exact and case-sensitive: training ground 6, fitness centre 7, youth academy 8,
	 * medical unit 9, scout office 11, while rest and any other string give -1.
	 */
	public static int m_GetFacilityId(String t_slot) {
		if (t_slot.compareTo(m_TRAINING_GROUND) == 0) {
			return 6;
		}
		if (t_slot.compareTo(m_FITNESS_CENTRE) == 0) {
			return 7;
		}
		if (t_slot.compareTo(m_YOUTH_ACADEMY) == 0) {
			return 8;
		}
		if (t_slot.compareTo(m_MEDICAL_UNIT) == 0) {
			return 9;
		}
		if (t_slot.compareTo(m_SCOUT_OFFICE) == 0) {
			return 11;
		}
		if (t_slot.compareTo(m_REST) == 0) {
		}
		return -1;
	}
}
