/*
 * When run, sets up the match interval screen, passing null.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_FormationMenu_OutAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_FormationMenu_OutAction m_Transition_Delayed_FormationMenu_OutAction_new(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		MatchInterval.setUpScreen(null);
	}
}
