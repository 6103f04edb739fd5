/*
 * Dialog callback that confirms deleting the save slot when accepted.
 */
package uk.seltedor.nsfc;

class CallFuncConfirmDeleteSlot
	extends CallFuncBase
{
	public final CallFuncConfirmDeleteSlot m_CallFunc_ConfirmDeleteSlot_new()
	{
		super.init();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		c_TScreen_SaveSlots.m_ConfirmDeleteSlot();
	}
}
