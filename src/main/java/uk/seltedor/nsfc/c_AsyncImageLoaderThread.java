/*
 * Background thread that loads an image into a new surface: Start creates the surface, then
 * Run__UNSAFE__ stores whether the device load succeeded.
 */
package uk.seltedor.nsfc;

class c_AsyncImageLoaderThread extends c_Thread{
	gxtkGraphics m__device=null;
	String m__path="";
	gxtkSurface m__surface=null;
	boolean m__result=false;
	public final void Run__UNSAFE__(){
		// m__result stays false until this load returns true.
		m__result=m__device.LoadSurface__UNSAFE__(m__surface,c_Thread.m_Strdup(m__path));
	}
	public void Start(int t_stk){
		m__surface=new gxtkSurface();
		super.Start(t_stk);
	}
	public final c_AsyncImageLoaderThread m_AsyncImageLoaderThread_new(){
		super.m_Thread_new();
		return this;
	}
}
