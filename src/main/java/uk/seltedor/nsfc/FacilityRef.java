/*
 * Holds the thirteen reference strings that FacilityUtils translates to and from numeric facility
 * ids, with the pitch and the stadium both standing for id 0.
 */
package uk.seltedor.nsfc;

class FacilityRef {
	static String m_Stadium;
	static String m_Pitch;
	static String m_Corners;
	static String m_StandN;
	static String m_StandS;
	static String m_StandW;
	static String m_StandE;
	static String m_TrainingGround;
	static String m_MedicalUnit;
	static String m_FitnessCentre;
	static String m_ScoutsOffice;
	static String m_ClubShop;
	static String m_YouthAcademy;
	
}
