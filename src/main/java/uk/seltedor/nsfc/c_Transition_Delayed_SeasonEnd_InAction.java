/*
 * An action whose run step does nothing; only the base action is initialised.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_SeasonEnd_InAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_SeasonEnd_InAction m_Transition_Delayed_SeasonEnd_InAction_new()
	{
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
	}
}
