/*
 * Holds a finished flag; its Progress method only prints a message pointing to
 * LoadingScreen.Progress.
 */
package uk.seltedor.nsfc;

class c_LoadingBar{
	boolean m_finished=false;
	public c_LoadingBar(){
	}
	public final c_LoadingBar m_LoadingBar_new(){
		return this;
	}
	/**
	 * Leaves m_finished unchanged.
	 */
	public final void p_Progress(){
		bb_std_lang.print("Please use LoadingScreen.Progress!");
	}
}
