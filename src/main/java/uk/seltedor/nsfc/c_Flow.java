/*
 * A base flow whose pump and message handler do nothing and return the same flow.
 */
package uk.seltedor.nsfc;

class c_Flow
{
	public final c_Flow m_Flow_new(){
		return this;
	}
	public c_Flow p_Pump3(){
		return this;
	}
	public c_Flow p_OnMessage( c_FlowPacket t_mess ){
		return this;
	}
}
