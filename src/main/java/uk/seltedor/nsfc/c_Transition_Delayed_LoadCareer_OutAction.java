/*
 * When run, increments the static career key, loads the career, then sets up the home screen.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_LoadCareer_OutAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_LoadCareer_OutAction m_Transition_Delayed_LoadCareer_OutAction_new(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		c_TPlayer.m_careerKey+=1;
		c_TPlayer.m_LoadCareer(true,true);
		c_TScreen_Home.m_SetUpScreen(null,false,true);
	}
}
