package uk.seltedor.nsfc;

interface c_IOnLoadImageComplete
{
	/**
	 * Called once an asynchronous image load ends: the image, or null when it failed.
	 */
	void p_OnLoadImageComplete(c_Image t_image,String t_path,IAsyncEventSource t_source);
}
