package uk.seltedor.nsfc;

class UIMessageCallback implements IUIMessageCallback{
    public final UIMessageCallback m_UIMessageCallback_new(){
        return this;
    }
 
    @Override
    public final void p_OnUIMessage(String t_msg,String t_dat){
    	// The gadget hit is handled before the message is broadcast as a packet to the main pump
    	// station.
    	bb_sigui.g_HitGadget(t_msg, t_dat);
    	PumpStation.m_main.p_Broadcast(new String_Packet().m_String_Packet_new(t_msg,t_dat));
    }
}
