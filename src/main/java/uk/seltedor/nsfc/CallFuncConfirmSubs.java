/*
 * Dialog callback that commits formation changes with a side-menu pop transition when accepted.
 */
package uk.seltedor.nsfc;

class CallFuncConfirmSubs
	extends CallFuncBase
{
	public final CallFuncConfirmSubs callFuncConfirmSubsNew()
	{
		super.init();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		FormationMatchScreen.confirmChanges(true,( new c_Transition_SideMenu_Pop()).m_Transition_SideMenu_Pop_new());
	}
}
