package uk.seltedor.nsfc;

/**
 * Told by the GUI of what the game-controller layer follows: touch hits, screen changes and the
 * touch state.
 */
interface c_IControllerCallback
{
	void p_OnPumpHit();
	void p_OnScreenChanged(String t_shell);
	void p_OnScreenPopped(String t_shell);
	void p_SetTouchDown(int t_touchDown);
}
