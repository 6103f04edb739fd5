package uk.seltedor.nsfc;

/**
 * A named set of downloadable files. Its index, the file "name.txt", lists one file a line as
 * "name url". State: 0 nothing fetched, 1 index ready, 2 files loading, 3 files ready,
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
	public final String p_IndexFile(){
		return m_name+".txt";
	}
	/**
	 * Reads the file list from the index on disk; none when there is no index there.
	 */
	public final int p_LoadFileNamesFromIndex(){
		String t_text=bb_app.g_LoadString(c_CatalogueManager.m_assetsPath+p_IndexFile());
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		int t_n=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_l=t_lines[t_i].trim();
			if(t_l.length()>0){
				t_lines[t_n]=t_l;
				t_n+=1;
			}
		}
		m_files=bb_std_lang.sliceArray(t_lines,0,t_n);
		return 0;
	}
}
