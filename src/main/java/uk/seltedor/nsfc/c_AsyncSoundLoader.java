/*
 * Loads a sound on a background thread and reports it through a callback: Start registers this as
 * an async event source, and each poll of p_UpdateAsyncEvents waits until the thread stops, then
 * unregisters and passes a Sound, or null on failure.
 */
package uk.seltedor.nsfc;

class c_AsyncSoundLoader extends c_AsyncSoundLoaderThread implements IAsyncEventSource{
	String m__mpath="";
	c_IOnLoadSoundComplete m__onComplete=null;
	public final void Start(int t_stk){
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start(t_stk);
	}
	public final c_AsyncSoundLoader m_AsyncSoundLoader_new(String t_path,c_IOnLoadSoundComplete t_onComplete,int t_len){
		super.m_AsyncSoundLoaderThread_new();
		this.m__device=bb_audio.g_GetAudioDevice();
		// m__mpath keeps the caller's path for the callback, while m__path holds the fixed data
		// path used for loading.
		this.m__mpath=t_path;
		this.m__path=bb_data.g_FixDataPath(t_path);
		this.m__onComplete=t_onComplete;
		this.m__len=t_len;
		return this;
	}
	public final c_AsyncSoundLoader m_AsyncSoundLoader_new2(){
		super.m_AsyncSoundLoaderThread_new();
		return this;
	}
	public final void p_UpdateAsyncEvents(){
		if(IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if(m__result){
			Sound t_sound=new Sound().initSound(m__sample);
			m__onComplete.p_OnLoadSoundComplete(t_sound,m__mpath,this);
		}else{
			m__onComplete.p_OnLoadSoundComplete(null,m__mpath,this);
		}
	}
}
