/*
 * Implements c_ILoadCallback with a constructor that only returns the instance.
 */
package uk.seltedor.nsfc;

class c_LoadCallback implements c_ILoadCallback{
	public c_LoadCallback(){
	}
	public final c_LoadCallback m_LoadCallback_new(){
		return this;
	}
}
