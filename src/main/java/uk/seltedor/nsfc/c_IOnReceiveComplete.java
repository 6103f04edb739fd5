package uk.seltedor.nsfc;

interface c_IOnReceiveComplete
{
	/**
	 * Called when an asynchronous receive ends, with the bytes actually read (t_count, maybe 0).
	 */
	void p_OnReceiveComplete(c_DataBuffer t_data,int t_offset,int t_count,c_Socket t_source);
}
