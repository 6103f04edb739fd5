/*
 * Catalogue listener that reloads atlas key files: on catalogue or safe-mode file delivery, each
 * name ending in .key is resolved through the atlases path and loaded, and if any was loaded, all
 * screen and shell requirements are dirtied and the atlas manager refreshed. Failure and index
 * callbacks do nothing.
 */
package uk.seltedor.nsfc;

class c_AtlasListener implements c_CatalogueListener{
	static c_AtlasListener m_instance;
	public static c_AtlasListener m_Get(){
		if(m_instance==null){
			m_instance=new c_AtlasListener().m_AtlasListener_new();
		}
		return m_instance;
	}
	/**
	 * Registers the shared instance with the catalogue manager; m_Get creates it on first use.
	 */
	public static int m_Setup(){
		c_CatalogueManager.m_Get().p_AddListener(m_Get());
		return 0;
	}
	public final int p_CatalogueFilesFail(String t_seqName){
		return 0;
	}
	public final int p_CatalogueIndexFail(String t_seqName){
		return 0;
	}
	public final int p_CatalogueFilesReady(String t_seqName,String[] t_files,boolean[] t_fileIsNew){
		p_ProcessFiles(t_files);
		return 0;
	}
	public final int p_CatalogueIndexReady(String t_seqName,String[] t_files){
		return 0;
	}
	public final int p_CatalogueSafeModeFilesReady(String[] t_files){
		p_ProcessFiles(t_files);
		return 0;
	}
	String m_keyFileSuffix=".key";
	public final int p_ProcessFiles(String[] t_files){
		boolean t_somethingNew=false;
		int t_i=0;
		while(t_i<bb_std_lang.length(t_files)){
			String t_file=t_files[t_i];
			t_i+=1;
			if(t_file.endsWith(m_keyFileSuffix)){
				AtlasManager.loadKeyFile(AtlasManager.atlasesPath.p_FindFile(t_file));
				t_somethingNew=true;
			}
		}
		// Dirtying and refresh run once after the loop, however many key files were loaded.
		if(t_somethingNew){
			bb_screen_framework.g_DirtyAllScreenRequirements();
			bb_strata_framework.g_DirtyAllShellRequirements();
			AtlasManager.refresh();
		}
		return 0;
	}
	public final c_AtlasListener m_AtlasListener_new(){
		return this;
	}
	public final int p_Priority(){
		return 1;
	}
}
