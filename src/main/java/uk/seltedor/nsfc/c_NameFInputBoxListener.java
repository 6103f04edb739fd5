/*
 * Listens to an input box. Entering the box sets setup item 1 as focused. Leaving it resets focus
 * to 0 and, unless the exit is forced, calls c_TScreen_SetUp.m_NameLHit.
 */
package uk.seltedor.nsfc;

class c_NameFInputBoxListener extends c_TInputBoxListener{

	@Override public final void p_OnEnter(){
		c_UIScreen_Setup.m_SetFocusedItem(1);
	}

	@Override public final void p_OnExit2(boolean force){
		c_UIScreen_Setup.m_SetFocusedItem(0);
		if(!force){
			c_TScreen_SetUp.m_NameLHit();
		}
	}

	public final c_NameFInputBoxListener m_NameFInputBoxListener_new(){
		super.m_TInputBoxListener_new();
		return this;
	}
}
