/*
 * Listens to an input box. Entering the box sets setup item 2 as focused, and any exit resets
 * focus to 0 with no further action.
 */
package uk.seltedor.nsfc;

class c_NameLInputBoxListener extends c_TInputBoxListener{

	@Override public final void p_OnEnter(){
		c_UIScreen_Setup.m_SetFocusedItem(2);
	}

	@Override public final void p_OnExit2(boolean force){
		c_UIScreen_Setup.m_SetFocusedItem(0);
	}

	public final c_NameLInputBoxListener m_NameLInputBoxListener_new(){
		super.m_TInputBoxListener_new();
		return this;
	}
}
