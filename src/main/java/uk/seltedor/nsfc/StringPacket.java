/*
 * A flow packet that carries one string: init runs the base packet setup, then stores the message
 * id and data.
 */
package uk.seltedor.nsfc;

class StringPacket extends c_FlowPacket{
	String str="";

    public final StringPacket init(final String msgid, final String data) {
        super.m_FlowPacket_new2();
        m_name=msgid;
        str=data;
        return this;
    }
    
    public final StringPacket init2() {
        super.m_FlowPacket_new2();
        return this;
    }
}
