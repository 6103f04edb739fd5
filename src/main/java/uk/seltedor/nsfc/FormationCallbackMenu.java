/*
 * Adapts the static formation-menu screen and UI functions to IFormationCallback, so one stateless
 * instance passes formation lookups, player cards and reserve-card updates to them.
 */
package uk.seltedor.nsfc;

class FormationCallbackMenu implements IFormationCallback
{

	//Public Methods
	public final FormationCallbackMenu init() {
		return this;
	}

	@Override
	public final c_TFormation getFormation() {
		return c_TScreen_FormationMenu.m_GetFormation();
	}

	@Override
	public final c_PlayerCard getTeamPlayerCard(int selno) {
		c_Person_Player p = c_TScreen_FormationMenu.m_GetPersonPlayerBySelNo(selno);
		// No player at that selection number gives null; otherwise each call wraps the player in a
		// newly built card.
		if (p!=null)
		{
			return (new c_PlayerCard().m_PlayerCard_new(p));
		}
		else
		{
			return null;
		}
	}


	@Override
	public final int setChanged(boolean b)
	{
		c_TScreen_FormationMenu.m_SetChanged( b);
		// The result is always 0, whatever the flag.
		return 0;
	}

	@Override
	public final void uiAddReserveCard(String id)
	{
		c_UIScreen_FormationMenu.m_AddReserveCard( id);
	}

	@Override
	public final void uiAddReserveEndBuffer()
	{
		c_UIScreen_FormationMenu.m_AddReserveEndBuffer();
	}

	@Override
	public final void uiClearReserves()
	{
		c_UIScreen_FormationMenu.m_ClearReserves();
	}

	@Override
	public final c_Gel uiGetReserveCard(int index)
	{
		return c_UIScreen_FormationMenu.m_GetReserveCard( index);
	}

	@Override
	public final int uiOffsetReserves()
	{
		c_UIScreen_FormationMenu.m_OffsetReserves();
		return 0;
	}

}
