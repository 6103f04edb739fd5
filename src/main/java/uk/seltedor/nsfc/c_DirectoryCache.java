/*
 * Holds a directory's file list, which is reloaded from m_fixedpath on each Dirty2 call.
 */
package uk.seltedor.nsfc;

class c_DirectoryCache{
	String m_path=bb_empty.g_emptyString;
	String m_fixedpath=bb_empty.g_emptyString;
	String[] m_files=bb_empty.g_emptyStringArray;
	public int p_Dirty2(){
		m_files=bb_filesystem.g_LoadDir(m_fixedpath,false,false);
		return 0;
	}
	c_DirectoryCache m_DirectoryCache_new(){
		return this;
	}
}
