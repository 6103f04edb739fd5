package uk.seltedor.nsfc;

interface c_IOnDownloadUpdate
{
	/**
	 * Called as a download makes progress, and when it ends or fails.
	 */
	void p_DownloadUpdate(c_AsyncDownload t_download);
}
