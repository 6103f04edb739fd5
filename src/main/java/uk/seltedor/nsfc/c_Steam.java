/*
 * Lazily created single instance whose update does nothing.
 */
package uk.seltedor.nsfc;

class c_Steam{
	static c_Steam m_instance;
	public final c_Steam m_Steam_new(){
		return this;
	}
	public final void p_Update2(){
	}
	public static c_Steam m_GetInstance(){
		if(c_Steam.m_instance==null){
			c_Steam.m_instance=new c_Steam().m_Steam_new();
		}
		return c_Steam.m_instance;
	}
}
