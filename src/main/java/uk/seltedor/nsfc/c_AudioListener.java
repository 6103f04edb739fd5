/*
 * Catalogue listener that hands audio package files to the audio manager: on catalogue or
 * safe-mode file delivery, each name ending in .snds is passed to p_ParseDLC; failure and index
 * callbacks do nothing, and m_Setup registers the lazily created single instance.
 */
package uk.seltedor.nsfc;

class c_AudioListener implements c_CatalogueListener{
	static c_AudioListener m_instance;
	public static c_AudioListener m_Get(){
		if(m_instance==null){
			m_instance=new c_AudioListener().m_AudioListener_new();
		}
		return m_instance;
	}
	public static int m_Setup(){
		c_CatalogueManager.m_Get().p_AddListener(m_Get());
		return 0;
	}
	public final c_AudioListener m_AudioListener_new(){
		return this;
	}
	public final int p_CatalogueFilesFail(String t_seqName){
		return 0;
	}
	public final int p_CatalogueFilesReady(String t_seqName,String[] t_files,boolean[] t_fileIsNew){
		p_ProcessFiles(t_files);
		return 0;
	}
	public final int p_CatalogueIndexFail(String t_seqName){
		return 0;
	}
	public final int p_CatalogueIndexReady(String t_seqName,String[] t_files){
		return 0;
	}
	public final int p_CatalogueSafeModeFilesReady(String[] t_files){
		p_ProcessFiles(t_files);
		return 0;
	}
	public final int p_Priority(){
		return 1;
	}
	public final int p_ProcessFiles(String[] t_files){
		int t_i=0;
		while(t_i<bb_std_lang.length(t_files)){
			String t_file=t_files[t_i];
			t_i+=1;
			// The file name is passed unchanged, unlike the atlas listener, which resolves names
			// through a search path.
			if(t_file.endsWith(".snds")){
				c_AudioManager.m_Get().p_ParseDLC(t_file);
			}
		}
		return 0;
	}
}
