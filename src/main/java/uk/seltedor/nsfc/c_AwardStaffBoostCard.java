/*
 * Awards a staff boost card: p_Award2 creates it from its data, appends it to the player's staff
 * boost list and refreshes card tweaks, showing it only when not silent. Before that, p_GetCard
 * returns null and p_Show does nothing.
 */
package uk.seltedor.nsfc;

class c_AwardStaffBoostCard implements c_IAwardCard
{
	c_StaffBoostCardData m_cd=null;
	StaffBoostCard m_sbc=null;
	public final c_AwardStaffBoostCard m_AwardStaffBoostCard_new(c_StaffBoostCardData t_cd)
	{
		m_cd=t_cd;
		return this;
	}
	public final c_AwardStaffBoostCard m_AwardStaffBoostCard_new2()
	{
		return this;
	}
	public final void p_Award2(boolean t_silent)
	{
		m_sbc=(StaffBoostCard)m_cd.p_CreateCard();
		bb_gamestate.g_player.m_list_staffboostcards.p_AddLast52(m_sbc);
		if(!t_silent){
			p_Show();
		}
		bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
	}
	@Override
	public final c_Card p_GetCard()
	{
		return m_sbc;
	}
	public final void p_Show()
	{
		if(m_sbc!=null){
			c_TScreen_NewCard.m_ShowCard(m_sbc,bb_empty.g_emptyString,bb_empty.g_emptyString,null);
		}
	}
}
