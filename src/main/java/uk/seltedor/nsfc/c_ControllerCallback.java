package uk.seltedor.nsfc;

/**
 * Passes each controller callback straight to the static c_ControllerUI handlers and holds no
 * state of its own.
 */
class c_ControllerCallback implements c_IControllerCallback{
	
	public final c_ControllerCallback m_ControllerCallback_new(){
		return this;
	}
	@Override
	public final void p_OnPumpHit(){
		c_ControllerUI.m_OnPumpHit();
	}
	@Override
	public final void p_OnScreenChanged(String t_shell){
		c_ControllerUI.m_OnScreenChanged(t_shell);
	}
	@Override
	public final void p_OnScreenPopped(String t_shell){
		c_ControllerUI.m_OnScreenPopped(t_shell);
	}
	@Override
	public final void p_SetTouchDown(int t_touchDown){
		c_ControllerUI.m_SetTouchDown(t_touchDown);
	}
}
