/*
 * Forwards each controller event callback unchanged to the ControllerUI static method of the same
 * purpose: pump hits, screen changes, screen pops and touch-down state.
 */
package uk.seltedor.nsfc;

class c_ControllerCallback implements c_IControllerCallback{
	
	public final c_ControllerCallback m_ControllerCallback_new(){
		return this;
	}
	@Override
	public final void p_OnPumpHit(){
		ControllerUI.onPumpHit();
	}
	@Override
	public final void p_OnScreenChanged(String t_shell){
		ControllerUI.onScreenChanged(t_shell);
	}
	@Override
	public final void p_OnScreenPopped(String t_shell){
		ControllerUI.onScreenPopped(t_shell);
	}
	@Override
	public final void p_SetTouchDown(int t_touchDown){
		ControllerUI.setTouchDown(t_touchDown);
	}
}
