/*
 * Loads an image on a worker thread and reports the result through the async-event loop. Start
 * registers the loader as an event source before the thread runs. p_UpdateAsyncEvents returns
 * until the thread stops, then unregisters the loader and calls the callback with null on failure
 * or with an image built from the loaded surface.
 */
package uk.seltedor.nsfc;

class c_AsyncImageLoader extends c_AsyncImageLoaderThread implements IAsyncEventSource{
	/**
	 * Path as the caller gave it, the one passed back to the callback, while m__path holds the
	 * fixed data path used for loading.
	 */
	String m__mpath="";
	int m__frames=0;
	int m__flags=0;
	c_IOnLoadImageComplete m__onComplete=null;
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		super.m_AsyncImageLoaderThread_new();
		m__device=bb_graphics.g_GetGraphicsDevice();
		m__mpath=t_path;
		m__path=bb_data.g_FixDataPath(t_path);
		m__frames=t_frames;
		m__flags=t_flags;
		m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncImageLoader m_AsyncImageLoader_new2(){
		super.m_AsyncImageLoaderThread_new();
		return this;
	}
	@Override
	public final void Start(int t_stack_size){
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start(t_stack_size);
	}
	@Override
	public final void p_UpdateAsyncEvents(){
		if(IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if(!m__result){
			m__onComplete.p_OnLoadImageComplete(null,m__mpath,this);
			return;
		}
		m__surface.OnUnsafeLoadComplete(false);
		c_Image t_image=new c_Image().m_Image_new(false).p_Init2(m__surface,m__frames,m__flags);
		m__onComplete.p_OnLoadImageComplete(t_image,m__mpath,this);
	}
}
