/*
 * A lazily created single instance whose GetState reads the network status variable, truncated to
 * int.
 */
package uk.seltedor.nsfc;

class c_NetworkState extends Object{
	static c_NetworkState m_instance;
	public c_NetworkState()
	{
	}
	public final c_NetworkState m_NetworkState_new(){
		return this;
	}
	public final int p_GetState(){
		return (int)bb_networkstate.g_tInt_Network_Status.m_value;
	}

	public static c_NetworkState m_Get(){
		if(m_instance==null){
			m_instance=new c_NetworkState().m_NetworkState_new();
		}
		return m_instance;
	}
}
