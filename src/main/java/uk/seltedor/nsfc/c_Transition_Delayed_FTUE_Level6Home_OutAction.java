/*
 * When run, it creates the first-time player and then makes the "home" game screen active, in that
 * order.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_FTUE_Level6Home_OutAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_FTUE_Level6Home_OutAction m_Transition_Delayed_FTUE_Level6Home_OutAction_new(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		c_FTUE.m_Get().p_CreateFTUEPlayer();
		c_TScreen.m_SetActive("home",bb_empty.g_emptyString,false,0,null);
	}
}
