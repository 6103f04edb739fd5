/*
 * Keeps an ordered list of directories to search for files, each held as a directory cache entry
 * with its original and fixed data path. Every instance registers itself in a shared static list
 * when constructed, so m_DirtyPath can mark matching entries dirty across all of them. Lookups try
 * the directories in the order they were added and take the first where the file type check
 * returns 1.
 */
package uk.seltedor.nsfc;

class c_PathStack{
	c_Stack10 m_paths=new c_Stack10().m_Stack_new();
	static c_Stack8 m_stacks;
	public final c_PathStack m_PathStack_new(){
		if(c_PathStack.m_stacks==null){
			c_PathStack.m_stacks=new c_Stack8().m_Stack_new();
		}
		c_PathStack.m_stacks.p_Push23(this);
		return this;
	}
	public final c_PathStack p_AddPath(String t_s){
		c_DirectoryCache t_newPath=new c_DirectoryCache().m_DirectoryCache_new();
		t_newPath.m_path=t_s;
		t_newPath.m_fixedpath=bb_data.g_FixDataPath(t_s);
		t_newPath.p_Dirty2();
		m_paths.p_Push29(t_newPath);
		return this;
	}
	public final c_PathStack p_SetPath(String t_s){
		m_paths.p_Clear();
		p_AddPath(t_s);
		return this;
	}
	public final String p_FindPath(String t_file){
		int t_n=m_paths.p_Length2();
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_DirectoryCache t_p=m_paths.p_Get6(t_i);
			String t_s=t_p.m_fixedpath+t_file;
			int t_ft=bb_filesystem.g_FileType(t_s);
			if(t_ft==1){
				return t_s;
			}
		}
		// When no directory holds the file, the bare name comes back unchanged.
		return t_file;
	}
	public final String p_FindFile(String t_file){
		int t_n=m_paths.p_Length2();
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_DirectoryCache t_p=m_paths.p_Get6(t_i);
			String t_s=t_p.m_fixedpath+t_file;
			int t_ft=bb_filesystem.g_FileType(t_s);
			if(t_ft==1){
				return t_s;
			}
		}
		return t_file;
	}
	public final String p_Get8(String t_file,int t_pathindex){
		if(m_paths.p_Length2()>t_pathindex){
			return m_paths.p_Get6(t_pathindex).m_fixedpath+t_file;
		}
		// An index past the end gives the empty string rather than failing.
		return bb_empty.g_emptyString;
	}
	public final int p_Dirty(String t_p){
		int t_n=m_paths.p_Length2();
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_DirectoryCache t_path1=m_paths.p_Get6(t_i);
			// An empty path marks every entry dirty.
			if(t_path1.m_path.compareTo(t_p)==0 || t_p.length()==0){
				t_path1.p_Dirty2();
			}
		}
		return 0;
	}
	public static int m_DirtyPath(String t_p){
		for(int t_i=0;t_i<c_PathStack.m_stacks.p_Length2();t_i=t_i+1){
			c_PathStack.m_stacks.p_Get6(t_i).p_Dirty(t_p);
		}
		return 0;
	}
	public final boolean p_Exists(String t_file){
		int t_n=m_paths.p_Length2();
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_DirectoryCache t_p=m_paths.p_Get6(t_i);
			String t_s=t_p.m_fixedpath+t_file;
			int t_ft=bb_filesystem.g_FileType(t_s);
			if(t_ft==1){
				return true;
			}
		}
		return false;
	}
}
