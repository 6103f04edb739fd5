package uk.seltedor.nsfc;

/**
 * Fetches catalogues through the DLC service, one at a time, and tells the listeners. A
 * catalogue's index comes first (the file "name.txt", one "name url" line per file), then, when its assets are asked for, the files it lists; files already fetched are kept
 * unless overwrite is asked. When an index can't be fetched, the listeners get the files of the
 * copy of it already on disk, if there is one. Fetched files sit under m_assetsPath.
 */
class c_CatalogueManager
{
	static String m_assetsPath;
	static c_CatalogueManager m_instance;
	c_ListenerStack m_listeners=null;
	c_StringMap5 m_catalogues=null;
	c_Catalogue m_active=null;
	int m_activeStep=0;
	boolean[] m_activeIsNew=new boolean[0];
	public final c_CatalogueManager m_CatalogueManager_new(){
		return this;
	}
	public static c_CatalogueManager m_Get(){
		if(m_instance==null){
			m_instance=new c_CatalogueManager().m_CatalogueManager_new();
		}
		return m_instance;
	}
	public final int p_Setup(){
		if(m_listeners==null){
			m_listeners=new c_ListenerStack().m_ListenerStack_new2();
			m_catalogues=new c_StringMap5().m_StringMap_new();
		}
		return 0;
	}
	public final int p_AddListener(c_CatalogueListener t_l){
		p_Setup();
		for(int t_i=0;t_i<m_listeners.m_length;t_i=t_i+1){
			if(m_listeners.p_Get6(t_i)==t_l){
				return 0;
			}
		}
		m_listeners.p_Push35(t_l);
		m_listeners.p_Sort(true);
		return 0;
	}
	public final c_Catalogue p_GetCatalogue(String t_name){
		p_Setup();
		c_Catalogue t_cat=(c_Catalogue)m_catalogues.p_Get(t_name);
		if(t_cat==null){
			t_cat=new c_Catalogue().m_Catalogue_new(t_name);
			m_catalogues.p_Set5(t_name,t_cat);
		}
		return t_cat;
	}
	/**
	 * A catalogue whose file list is known already (state 1) or whose files are in place.
	 */
	public final int p_AddCatalogue_Manual(c_Catalogue t_cat){
		p_Setup();
		m_catalogues.p_Set5(t_cat.m_name,t_cat);
		return 0;
	}
	public final int p_RequestCatalogue(String t_name){
		c_Catalogue t_cat=p_GetCatalogue(t_name);
		if(t_cat.m_state==1 || t_cat.m_state>=2 || t_cat.m_state==-2){
			p_NotifyListeners_CatalogueIndexReady(t_name,DLCService.getNamesOnly(t_cat.m_files));
			return 0;
		}
		if(t_cat.m_wanted<1){
			t_cat.m_wanted=1;
		}
		// a failed index is fetched again when asked for again
		if(t_cat.m_state==-1){
			t_cat.m_state=0;
		}
		return 0;
	}
	public final int p_DownloadAssets(String t_name,boolean t_overwrite,float t_progress){
		c_Catalogue t_cat=p_GetCatalogue(t_name);
		if(t_cat.m_state==3 && !t_overwrite){
			boolean[] t_new=new boolean[bb_std_lang.length(t_cat.m_files)];
			p_NotifyListeners_CatalogueFilesReady(t_name,DLCService.getNamesOnly(t_cat.m_files),t_new);
			return 0;
		}
		t_cat.m_wanted=2;
		t_cat.m_overwrite=t_cat.m_overwrite || t_overwrite;
		t_cat.m_progress=t_progress;
		if(t_cat.m_state==-1){
			t_cat.m_state=0;
		}else if(t_cat.m_state==-2 || t_cat.m_state==3){
			t_cat.m_state=1;
		}
		return 0;
	}
	/**
	 * Each frame: waits for the fetch under way, then starts the next thing asked for.
	 */
	public final int p_Update2(){
		if(m_catalogues==null){
			return 0;
		}
		if(m_active!=null){
			int t_st=DLCService.assetsGetLoadState();
			if(t_st==bb_dlcservice.g_DLC_Loading){
				return 0;
			}
			c_Catalogue t_cat=m_active;
			m_active=null;
			boolean t_ok=t_st!=bb_dlcservice.g_DLC_LoadFail;
			if(m_activeStep==1){
				if(t_ok){
					t_cat.p_LoadFileNamesFromIndex();
					t_cat.m_state=1;
					p_NotifyListeners_CatalogueIndexReady(t_cat.m_name,DLCService.getNamesOnly(t_cat.m_files));
				}else{
					t_cat.m_state=-1;
					t_cat.m_wanted=0;
					p_NotifyListeners_CatalogueIndexFail(t_cat.m_name);
					p_SafeModeFromDisk(t_cat);
				}
			}else{
				if(t_ok){
					t_cat.m_state=3;
					t_cat.m_wanted=0;
					p_NotifyListeners_CatalogueFilesReady(t_cat.m_name,DLCService.getNamesOnly(t_cat.m_files),m_activeIsNew);
				}else{
					t_cat.m_state=-2;
					t_cat.m_wanted=0;
					p_NotifyListeners_CatalogueFilesFail(t_cat.m_name);
				}
			}
			return 0;
		}
		c_Node8 t_node=m_catalogues.p_FirstNode();
		while(t_node!=null){
			c_Catalogue t_cat2=(c_Catalogue)t_node.p_Value();
			if(t_cat2.m_wanted>=1 && t_cat2.m_state==0){
				p_Start(t_cat2,1);
				return 0;
			}
			if(t_cat2.m_wanted==2 && t_cat2.m_state==1){
				p_Start(t_cat2,2);
				return 0;
			}
			t_node=t_node.p_NextNode();
		}
		return 0;
	}
	public final int p_Start(c_Catalogue t_cat,int t_step){
		m_active=t_cat;
		m_activeStep=t_step;
		bb_catalogue.g_CataloguePrint((t_step==1 ? "fetching index " : "fetching files of ")+t_cat.m_name);
		if(t_step==1){
			DLCService.assetsLoad(new String[]{t_cat.p_IndexFile()},true);
		}else{
			t_cat.m_state=2;
			int t_n=bb_std_lang.length(t_cat.m_files);
			m_activeIsNew=new boolean[t_n];
			DLCService.urlCachePrev.p_LoadIfNotLoadedYet();
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				m_activeIsNew[t_i]=t_cat.m_overwrite || !DLCService.urlCachePrev.p_Contains(DLCService.getNameAndURL(t_cat.m_files[t_i])[1]);
			}
			DLCService.assetsLoad(t_cat.m_files,t_cat.m_overwrite);
			t_cat.m_overwrite=false;
		}
		return 0;
	}
	public final int p_SafeModeFromDisk(c_Catalogue t_cat){
		t_cat.p_LoadFileNamesFromIndex();
		if(bb_std_lang.length(t_cat.m_files)>0){
			p_NotifyListeners_CatalogueSafeModeFilesReady(DLCService.getNamesOnly(t_cat.m_files));
		}
		return 0;
	}
	/**
	 * Removes fetched files that no catalogue lists any more.
	 */
	public final int p_FlushUnusedAssets(){
		DLCService.purgeStaleDLCFiles();
		return 0;
	}
	public final int p_NotifyListeners_CatalogueIndexReady(String t_name,String[] t_files){
		for(int t_i=0;t_i<m_listeners.m_length;t_i=t_i+1){
			m_listeners.p_Get6(t_i).p_CatalogueIndexReady(t_name,t_files);
		}
		return 0;
	}
	public final int p_NotifyListeners_CatalogueIndexFail(String t_name){
		for(int t_i=0;t_i<m_listeners.m_length;t_i=t_i+1){
			m_listeners.p_Get6(t_i).p_CatalogueIndexFail(t_name);
		}
		return 0;
	}
	public final int p_NotifyListeners_CatalogueFilesReady(String t_name,String[] t_files,boolean[] t_fileIsNew){
		p_Setup();
		for(int t_i=0;t_i<m_listeners.m_length;t_i=t_i+1){
			m_listeners.p_Get6(t_i).p_CatalogueFilesReady(t_name,t_files,t_fileIsNew);
		}
		return 0;
	}
	public final int p_NotifyListeners_CatalogueFilesFail(String t_name){
		for(int t_i=0;t_i<m_listeners.m_length;t_i=t_i+1){
			m_listeners.p_Get6(t_i).p_CatalogueFilesFail(t_name);
		}
		return 0;
	}
	public final int p_NotifyListeners_CatalogueSafeModeFilesReady(String[] t_files){
		for(int t_i=0;t_i<m_listeners.m_length;t_i=t_i+1){
			m_listeners.p_Get6(t_i).p_CatalogueSafeModeFilesReady(t_files);
		}
		return 0;
	}
}
