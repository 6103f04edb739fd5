/*
 * When run, the action sets the message UI screen's state to "closing" and then reports button 0
 * to the message screen, in that order.
 */
package uk.seltedor.nsfc;

class c_MessageManualCloseDelayedAction extends c_Action{
	public final c_MessageManualCloseDelayedAction m_MessageManualCloseDelayedAction_new(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		c_UIScreen_Message.m_SetState("closing");
		c_TScreen_Message.m_OnButton(0,true);
	}
}
