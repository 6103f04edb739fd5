/*
 * A heartbeat with a 1000 pulse by default that asks the store to check for purchases on each
 * beat, but only while a player exists and c_FTUE is not enabled.
 */
package uk.seltedor.nsfc;

class c_StoreHeartbeat extends Heartbeat{
	public final c_StoreHeartbeat m_StoreHeartbeat_new(int t_pulse){
		super.initHeartbeat(t_pulse);
		return this;
	}
	public final c_StoreHeartbeat m_StoreHeartbeat_new2(){
		super.initHeartbeat(1000);
		return this;
	}
	@Override public final void beat(){
		if(bb_gamestate.g_player!=null && !c_FTUE.m_Get().p_IsEnabled()){
			c_Store.m_Inst2().p_CheckForPurchases();
		}
	}
}
