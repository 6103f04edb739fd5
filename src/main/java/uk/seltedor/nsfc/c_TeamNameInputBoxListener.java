/*
 * Moves focus on the rename screen to item 1 while the box is being edited and back to item 0 when
 * it is left.
 */
package uk.seltedor.nsfc;

class c_TeamNameInputBoxListener extends c_TInputBoxListener{
	public final c_TeamNameInputBoxListener m_TeamNameInputBoxListener_new(){
		super.m_TInputBoxListener_new();
		return this;
	}
	@Override
	public final void p_OnEnter(){
		c_UIScreen_Rename.m_SetFocusedItem(1);
	}
	@Override
	public final void p_OnExit2(boolean t_force){
		c_UIScreen_Rename.m_SetFocusedItem(0);
		// A forced exit skips the stadium-name step.
		if(!t_force){
			c_TScreen_Rename.m_StadiumNameHit();
		}
	}
}
