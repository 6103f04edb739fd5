package uk.seltedor.nsfc;

class CallFuncConfirmDeleteSlot
	extends CallFuncBase
{
	/**
	 * Accepting deletes the slot chosen on the save slots screen.
	 */
	public final CallFuncConfirmDeleteSlot callFuncConfirmDeleteSlotNew()
	{
		super.callFuncBaseNew();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		c_TScreen_SaveSlots.m_ConfirmDeleteSlot();
	}
}
