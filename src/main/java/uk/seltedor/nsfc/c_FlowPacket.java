/*
 * A message for c_Flow.p_OnMessage that carries only a name.
 */
package uk.seltedor.nsfc;

class c_FlowPacket
{
	String m_name = "";
	public final c_FlowPacket m_FlowPacket_new( String t_s ){
		m_name = t_s;
		return this;
	}
	public final c_FlowPacket m_FlowPacket_new2(){
		return this;
	}
}
