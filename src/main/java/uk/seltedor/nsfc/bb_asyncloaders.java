/*
 * Each call creates a new image or sound loader from its arguments and starts it at once with the
 * same Start argument.
 */
package uk.seltedor.nsfc;

class bb_asyncloaders {
	public static void g_LoadImageAsync(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		(new c_AsyncImageLoader()).m_AsyncImageLoader_new(t_path,t_frames,t_flags,t_onComplete).Start(163840);
	}
	public static void g_LoadSoundAsync(String t_path,c_IOnLoadSoundComplete t_onComplete,int t_len){
		(new c_AsyncSoundLoader()).m_AsyncSoundLoader_new(t_path,t_onComplete,t_len).Start(163840);
	}
}
