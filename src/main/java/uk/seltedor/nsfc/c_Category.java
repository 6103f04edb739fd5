package uk.seltedor.nsfc;

/**
 * A category of atlas images set by CAT: lines: its pack, how its images are stored (flags: 1
 * excluded, 2 simple, 4 volatile, 8 not trimmed) and, when run-length packed, the packing settings.
 */
class c_Category
{
	String m_name=bb_empty.g_emptyString;
	String m_packName=bb_empty.g_emptyString;
	int m_flags=0;
	c_RLESettings m_rleSettings=null;
	public final c_Category m_Category_new(){
		return this;
	}
}
