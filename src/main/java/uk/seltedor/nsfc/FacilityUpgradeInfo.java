/*
 * Carries the price, names, description, lock state and rebuild flag describing one facility
 * upgrade; every field starts at zero, empty or false.
 */
package uk.seltedor.nsfc;

class FacilityUpgradeInfo {
	int m_price = 0;
	String m_facilityname = bb_empty.g_emptyString;
	String m_desc = bb_empty.g_emptyString;
	boolean m_upgradelocked = false;
	String m_locktxt = bb_empty.g_emptyString;
	boolean m_offerrebuild = false;
	
	public final FacilityUpgradeInfo m_FacilityUpgradeInfo_new() {
		return this;
	}
}
