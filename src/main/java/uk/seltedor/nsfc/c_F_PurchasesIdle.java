/*
 * Idle purchase flow: pumping changes nothing, and only the start message moves it to the
 * in-progress flow.
 */
package uk.seltedor.nsfc;

class c_F_PurchasesIdle extends c_Flow
{
	public final c_F_PurchasesIdle m_F_PurchasesIdle_new()
	{
		super.m_Flow_new();
		return this;
	}
	@Override
	public final c_Flow p_OnMessage(c_FlowPacket t_mess)
	{
		if(t_mess.m_name.compareTo("purchaseflow.started")==0){
			return (new c_F_PurchaseInProgress().m_F_PurchaseInProgress_new());
		}
		return this;
	}
	@Override
	public final c_Flow p_Pump3()
	{
		return this;
	}
}
