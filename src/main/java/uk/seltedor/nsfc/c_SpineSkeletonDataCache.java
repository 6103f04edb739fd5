/*
 * Memoises skeleton data by path. The first request logs, then imports "<path>.spinary" as located
 * through the shared folder stack. Later requests get the same object until Flush empties the map.
 */
package uk.seltedor.nsfc;

class c_SpineSkeletonDataCache {
	static c_StringMap5 m_cache;
	static c_PathStack m_spinaryfolder;
	public final static int m_Flush() {
		m_cache.p_Clear();
		return 0;
	}
	public final static c_SpineSkeletonData m_cacheGet(String t_ref) {
		return ((c_SpineSkeletonData)m_cache.p_Get(t_ref));
	}
	public final static c_SpineSkeletonData m_Get(String t_skeletonPath,c_SpineFileLoader t_fileLoader) {
		if(m_cache.p_Contains(t_skeletonPath)) {
			return m_cacheGet(t_skeletonPath);
		}
		bb_disclog.g_DiscLog("Loading Spinary: "+t_skeletonPath+".spinary");
		c_SpineSkeletonData t_r=c_Spinary.m_Import(m_spinaryfolder.p_FindFile(t_skeletonPath+".spinary"));
		m_cache.p_Set5(t_skeletonPath,t_r);
		return t_r;
	}
}
