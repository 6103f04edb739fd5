/*
 * Does nothing when run; the constructor only initialises the base action.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_SaveReplay_InAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_SaveReplay_InAction m_Transition_Delayed_SaveReplay_InAction_new()
	{
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
	}
}
