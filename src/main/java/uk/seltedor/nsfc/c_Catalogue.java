package uk.seltedor.nsfc;

/**
 * A named set of downloadable files. The index is a file of the same name listing one file a
 * line as "name url". State: 0 nothing fetched, 1 index ready, 2 files loading, 3 files ready,
 * -1 index failed, -2 files failed.
 */
class c_Catalogue
{
	String m_name=bb_empty.g_emptyString;
	int m_state=0;
	String[] m_files=bb_empty.g_emptyStringArray;
	// what has been asked for: 1 the index, 2 the files too
	int m_wanted=0;
	boolean m_overwrite=false;
	float m_progress=0.0f;
	public final c_Catalogue m_Catalogue_new(String t_name){
		m_name=t_name;
		return this;
	}
	public final c_Catalogue m_Catalogue_new2(){
		return this;
	}
}
