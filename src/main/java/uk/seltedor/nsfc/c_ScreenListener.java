/*
 * Watches catalogue downloads and drops cached screens whose files arrive newly. A single lazily
 * created instance is registered with c_CatalogueManager by m_Setup. p_ProcessFiles2 collects new
 * screen-related files and removes screens built from them or depending on them. It evicts their
 * source from c_ParseBuffer's cache, then swaps any shell stack entries with the same name for
 * whatever c_GScreen.m_Get now returns.
 */
package uk.seltedor.nsfc;

class c_ScreenListener implements c_CatalogueListener
{
	static c_ScreenListener m_instance;
	public static c_ScreenListener m_Get()
	{
		if (m_instance == null)
		{
			m_instance = new c_ScreenListener().m_ScreenListener_new();
		}
		return m_instance;
	}
	public static int m_Setup()
	{
		c_CatalogueManager.m_Get().p_AddListener(m_Get());
		return 0;
	}
	/**
	 * t_fileIsNew is read in step with t_files and must be at least as long.
	 */
	public final int p_ProcessFiles2(String[] t_files, boolean[] t_fileIsNew)
	{
		c_List8 t_deadFiles = new c_List8().m_List_new();
		int t_index = 0;
		{
			String[] t_=t_files;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				String t_file=t_[t_2];
				t_2 = t_2 + 1;
				if (t_fileIsNew[t_index])
				{
					// Only new files with these four extensions count; anything else leaves
					// screens untouched.
					if (t_file.endsWith(".uis") || t_file.endsWith(".uih") || t_file.endsWith(".shs") || t_file.endsWith(".shh"))
					{
						t_deadFiles.p_AddLast9(t_file);
					}
				}
				t_index += 1;
			}
		}
		if (t_deadFiles.p_Count() == 0)
		{
			return 0;
		}
		c_List6 t_deadScreens = new c_List6().m_List_new();
		c_Enumerator4 t_s = c_GScreen.m_screenList.p_ObjectEnumerator();
		while(t_s.p_HasNext()){
			c_GScreen t_screen=t_s.p_NextObject();
			// The break stops after the first matching file, so each screen is added once.
			c_Enumerator16 t_deadFile = t_deadFiles.p_ObjectEnumerator();
			while(t_deadFile.p_HasNext()){
				String t_file2=t_deadFile.p_NextObject();
				if (t_screen.source.compareTo(t_file2) == 0 || t_screen.dependencies.p_Contains(t_file2))
				{
					t_deadScreens.p_AddFirst2(t_screen);
					break;
				}
			}
		}
		// The list is reused to hold names of removed screens.
		t_deadFiles.p_Clear();
		c_Enumerator4 t_s2 = t_deadScreens.p_ObjectEnumerator();
		while(t_s2.p_HasNext()){
			c_GScreen t_screen2=t_s2.p_NextObject();
			bb_std_lang.print("Removing because DLC: " + t_screen2.name);
			c_GScreen.m_screenList.p_Remove4(t_screen2);
			t_deadFiles.p_AddFirst3(t_screen2.name);
			c_ParseBuffer.m_sourceFileCache.p_Remove2(t_screen2.source);
		}
		c_NodeEnumerator t_sh = c_GShell.m_shellMap.p_ObjectEnumerator();
		while(t_sh.p_HasNext()){
			c_Shell t_shell=(c_Shell)t_sh.p_NextObject().m_value;
			// Entries are matched by name and replaced in place, so a shell keeps its stack depth.
			for (int t_index2 = 0; t_index2 < t_shell.stack.p_Length2(); t_index2 = t_index2 + 1)
			{
				String t_name = t_shell.stack.p_Get6(t_index2).name;
				if (t_deadFiles.p_Contains(t_name))
				{
					t_shell.stack.p_Set24(t_index2,c_GScreen.m_Get(t_name));
				}
			}
		}
		return 0;
	}
	public final c_ScreenListener m_ScreenListener_new(){
		return this;
	}
	public final int p_CatalogueFilesReady(String t_manifestName, String[] t_files, boolean[] t_fileIsNew){
		p_ProcessFiles2(t_files,t_fileIsNew);
		return 0;
	}
	/**
	 * All flags are false, so p_ProcessFiles2 finds no dead files and returns without changes.
	 */
	public final int p_CatalogueSafeModeFilesReady(String[] t_files){
		boolean[] t_newFiles = new boolean[bb_std_lang.length(t_files)];
		for (int t_i = 0; t_i < bb_std_lang.length(t_files); t_i = t_i + 1)
		{
			t_newFiles[t_i] = false;
		}
		p_ProcessFiles2(t_files,t_newFiles);
		return 0;
	}
	public final int p_CatalogueIndexReady(String t_catalogueName, String[] t_files){
		return 0;
	}
	public final int p_CatalogueIndexFail(String t_catalogueName){
		return 0;
	}
	public final int p_CatalogueFilesFail(String t_catalogueName){
		return 0;
	}
	public final int p_Priority(){
		return 3;
	}
}
