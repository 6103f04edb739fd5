/*
 * Serves text files by loading them from the first directory in its path stack that holds the
 * file, falling back to the bare name.
 */
package uk.seltedor.nsfc;

class c_PathStackFileServer extends c_FileServer{
	c_PathStack m_path=new c_PathStack().m_PathStack_new();
	/**
	 * Paths are added in array order, which sets their search priority.
	 */
	public final c_PathStackFileServer m_PathStackFileServer_new(String[] t_paths){
		super.m_FileServer_new();
		for(int t_i=0;t_i<bb_std_lang.length(t_paths);t_i=t_i+1){
			m_path.p_AddPath(t_paths[t_i]);
		}
		return this;
	}
	public final c_PathStackFileServer m_PathStackFileServer_new2(){
		super.m_FileServer_new();
		return this;
	}
	@Override public final String p_LoadString(String t_filename){
		return bb_app.g_LoadString(m_path.p_FindFile(t_filename));
	}
}
