/*
 * An in-action whose constructor only runs the base setup and whose Run does nothing.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_FTUE_Level6Home_InAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_FTUE_Level6Home_InAction m_Transition_Delayed_FTUE_Level6Home_InAction_new(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
	}
}
