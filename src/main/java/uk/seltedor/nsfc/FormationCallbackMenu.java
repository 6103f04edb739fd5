package uk.seltedor.nsfc;

/**
 * Forwards formation callbacks to the static members of TScreenFormationMenu and
 * UIScreenFormationMenu; holds no state of its own.
 */
class FormationCallbackMenu implements IFormationCallback
{

	//Public Methods
	public final FormationCallbackMenu init() {
		return this;
	}

	@Override
	public final TFormation getFormation() {
		return TScreenFormationMenu.getFormation();
	}

	@Override
	public final PlayerCard getTeamPlayerCard(int selno) {
		// Returns null when no player has this selection number, so callers must check before
		// using the card.
		PersonPlayer p = TScreenFormationMenu.getPersonPlayerBySelNo(selno);
		if (p!=null)
		{
			return (new PlayerCard().init(p));
		}
		else
		{
			return null;
		}
	}


	/**
	 * Always returns 0; the int carries no result.
	 */
	@Override
	public final int setChanged(boolean b)
	{
		TScreenFormationMenu.setChanged( b);
		return 0;
	}

	@Override
	public final void uiAddReserveCard(String id)
	{
		UIScreenFormationMenu.addReserveCard( id);
	}

	@Override
	public final void uiAddReserveEndBuffer()
	{
		UIScreenFormationMenu.addReserveEndBuffer();
	}

	@Override
	public final void uiClearReserves()
	{
		UIScreenFormationMenu.clearReserves();
	}

	@Override
	public final Gel uiGetReserveCard(int index)
	{
		return UIScreenFormationMenu.getReserveCard( index);
	}

	@Override
	public final int uiOffsetReserves()
	{
		UIScreenFormationMenu.offsetReserves();
		return 0;
	}

}
