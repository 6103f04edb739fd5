/*
 * Holds a copy of one staff member's names, contract, start age, face seed, personality stats and
 * star rating. The no-argument constructor leaves the empty and zero defaults.
 */
package uk.seltedor.nsfc;

class c_StaffIAPCache{
	String m_fname = bb_empty.g_emptyString;
	String m_lname = bb_empty.g_emptyString;
	
	int m_contract = 0;
	int m_faceseed = 0;
	int m_ego = 0;
	int m_flamboyance = 0;
	int m_intelligence = 0;
	
	int m_rating = 0;
	int m_startage = 0;
	
	public final c_StaffIAPCache m_StaffIAPCache_new(){
		return this;
	}
	
	public final c_StaffIAPCache m_StaffIAPCache_new2( c_Person_Staff staff ){
		m_fname = staff.m_fname;
		m_lname = staff.m_lname;
		// Stores the star rating from p_GetStarRating, not a raw stat field.
		m_rating = staff.p_GetStarRating();
		m_contract = staff.m_contract;
		
		m_startage = staff.m_startage;
		
		m_faceseed = staff.m_faceseed;
		m_ego = staff.m_ego;
		m_flamboyance = staff.m_flamboyance;
		m_intelligence = staff.m_intelligence;
		return this;
	}
}
