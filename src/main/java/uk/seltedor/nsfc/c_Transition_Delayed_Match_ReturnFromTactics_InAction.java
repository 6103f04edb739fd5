/*
 * After tactics, makes the match screen active again, sets game state 3 and restores the fixed
 * 1152 by 768 match size. Play resumes only when the constructor received true.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_Match_ReturnFromTactics_InAction extends c_Transition_Delayed_Action
{
	boolean m_resumeMatch = false;
	public final c_Transition_Delayed_Match_ReturnFromTactics_InAction m_Transition_Delayed_Match_ReturnFromTactics_InAction_new( boolean t_autoplay )
	{
		super.m_Transition_Delayed_Action_new();
		// The no-argument constructor leaves this false, so the match stays paused.
		m_resumeMatch = t_autoplay;
		return this;
	}
	public final c_Transition_Delayed_Match_ReturnFromTactics_InAction m_Transition_Delayed_Match_ReturnFromTactics_InAction_new2(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		c_TScreen.m_activescreen = c_TScreen_Match.m_screen;
		c_GameEngine.m_gamestate = 3;
		// reset match display size
		c_TScreen_Match.m_dwidth = 1152;
		c_TScreen_Match.m_dheight = 768;
		if (m_resumeMatch){
		
			c_TScreen_Match.m_OnButtonPlay();
		}
	}
}
