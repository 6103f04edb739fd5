/*
 * Flow shown while a store purchase runs. Entry shows the wait overlay and flags the purchase in
 * the store. It returns to idle on the stop message, or on a connection loss after an instant
 * error message.
 */
package uk.seltedor.nsfc;

class c_F_PurchaseInProgress extends c_Flow
{
	public final c_F_PurchaseInProgress m_F_PurchaseInProgress_new()
	{
		super.m_Flow_new();
		c_GShell.m_SetActive("PurchaseOverlay","Wait",false,true);
		c_Store.m_Inst2().p_SetWasPurchaseInProgress(true);
		return this;
	}
	@Override
	public final c_Flow p_OnMessage(c_FlowPacket t_mess)
	{
		// Any other message leaves the purchase running.
		if(t_mess.m_name.compareTo("purchaseflow.stopped")==0){
			return p_PurchaseOver();
		}
		return this;
	}
	@Override
	public final c_Flow p_Pump3()
	{
		// Checked every pump, so going offline ends the purchase flow on the next frame.
		if(!bb_gamestate.g_CheckIsOnline(false)){
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_PURCHASEERROR_CONNECTION",null,"",1,null,0);
			return p_PurchaseOver();
		}
		return this;
	}
	/**
	 * Clears the overlay before returning the idle flow, so both exit paths leave no wait screen.
	 */
	public final c_Flow p_PurchaseOver(){
		c_GShell.m_ClearShell("PurchaseOverlay");
		return (c_Flow)(new c_F_PurchasesIdle().m_F_PurchasesIdle_new());
	}
}
