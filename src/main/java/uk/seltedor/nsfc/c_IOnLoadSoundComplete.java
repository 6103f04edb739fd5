package uk.seltedor.nsfc;

interface c_IOnLoadSoundComplete
{
	/**
	 * Called once an asynchronous sound load ends: the sound, or null when it failed.
	 */
	void p_OnLoadSoundComplete(Sound t_sound,String t_path,IAsyncEventSource t_source);
}
