/*
 * Routes each UI message and its data to gadget hit handling, then broadcasts it as a string
 * packet on the main pump station.
 */
package uk.seltedor.nsfc;

class UIMessageCallback implements c_IUIMessageCallback{
    public final UIMessageCallback m_UIMessageCallback_new(){
        return this;
    }
 
    @Override
    public final void p_OnUIMessage(String t_msg,String t_dat){
    	bb_sigui.g_HitGadget(t_msg, t_dat);
    	c_PumpStation.m_main.p_Broadcast(new StringPacket().init(t_msg,t_dat));
    }
}
