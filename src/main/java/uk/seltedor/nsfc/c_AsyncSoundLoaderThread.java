/*
 * Background thread that loads a sample of the given length into a new gxtkSample: Start creates
 * the sample, Run__UNSAFE__ stores the load result.
 */
package uk.seltedor.nsfc;

class c_AsyncSoundLoaderThread extends c_Thread{
	gxtkAudio m__device=null;
	String m__path="";
	int m__len=0;
	gxtkSample m__sample=null;
	boolean m__result=false;
	public final void Run__UNSAFE__(){
		m__result=m__device.LoadSample__UNSAFE__(m__sample,c_Thread.m_Strdup(m__path),m__len);
	}
	public void Start(int t_stk){
		m__sample=new gxtkSample();
		super.Start(t_stk);
	}
	public final c_AsyncSoundLoaderThread m_AsyncSoundLoaderThread_new(){
		super.m_Thread_new();
		return this;
	}
}
