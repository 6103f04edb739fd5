/*
 * A transition that fades a screen in the "Transition" shell. p_Setup5 activates that screen and
 * registers two fades: an out fade from 0 to 1 at m_outSpeed and an in fade from 1 to 0 at
 * m_inSpeed. Pumping and finishing are left to the base class, except that finishing the in fades
 * also clears the "Transition" shell.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_Fade extends c_Transition_Delayed_Base
{
	float m_outSpeed=.0f;
	float m_inSpeed=.0f;
	public final c_Transition_Delayed_Fade m_Transition_Delayed_Fade_new(c_Transition_Delayed_Action t_outAction,c_Transition_Delayed_Action t_inAction,float t_outSpeed,float t_inSpeed){
		super.m_Transition_Delayed_Base_new(t_outAction,t_inAction);
		m_outSpeed=t_outSpeed;
		m_inSpeed=t_inSpeed;
		return this;
	}
	public final c_Transition_Delayed_Fade m_Transition_Delayed_Fade_new2(){
		super.m_Transition_Delayed_Base_new2();
		return this;
	}
	@Override
	public final boolean p_FinishedInTransitions(){
		c_GShell.m_ClearShell("Transition");
		return super.p_FinishedInTransitions();
	}
	@Override
	public final boolean p_FinishedOutTransitions(){
		return super.p_FinishedOutTransitions();
	}
	@Override
	public final boolean p_PumpInTransitions(){
		return super.p_PumpInTransitions();
	}
	@Override
	public final boolean p_PumpOutTransitions(){
		return super.p_PumpOutTransitions();
	}
	@Override
	public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
		// Marks a screen transition as active through a tweak, and stores the push and pop
		// settings for the base class.
		bb_generated.g_tScreenTransition_Active.m_value=1.0f;
		m_pushGScreen=t_push;
		m_popGScreenCount=t_popCount;
		// An empty screen name falls back to "transition_fade".
		if(t_screenName.compareTo(bb_empty.g_emptyString)==0){
			t_screenName="transition_fade";
		}
		c_GScreen t_scr=c_GShell.m_SetActive("Transition",t_screenName,false,true);
		c_Transition_FadeComponent t_trans=(new c_Transition_FadeComponent()).m_Transition_FadeComponent_new(t_scr,0.0f,1.0f,m_outSpeed,true,true);
		p_AddOutTransition(t_trans);
		t_trans=(new c_Transition_FadeComponent()).m_Transition_FadeComponent_new(t_scr,1.0f,0.0f,m_inSpeed,false,true);
		p_AddInTransition(t_trans);
		return t_scr;
	}
}
