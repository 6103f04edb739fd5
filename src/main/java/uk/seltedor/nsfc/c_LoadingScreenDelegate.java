/*
 * Abstract base for loading work; its final Load method has an empty body.
 */
package uk.seltedor.nsfc;

abstract class c_LoadingScreenDelegate{
	public c_LoadingScreenDelegate(){
	}
	public final void p_Load(){
	}
}
