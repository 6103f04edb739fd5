/*
 * Awards a coaching card: p_Award2 creates it from its data, appends it to the player's coaching
 * list and refreshes card tweaks, showing it only when not silent. Until then p_GetCard returns
 * null and p_Show does nothing.
 */
package uk.seltedor.nsfc;

class c_AwardCoachingCard implements c_IAwardCard
{
	c_CoachingCardData m_cd=null;
	c_CoachingCard m_cc=null;
	public final c_AwardCoachingCard m_AwardCoachingCard_new(c_CoachingCardData t_cd)
	{
		m_cd=t_cd;
		return this;
	}
	public final c_AwardCoachingCard m_AwardCoachingCard_new2()
	{
		return this;
	}
	public final void p_Award2(boolean t_silent)
	{
		m_cc=(c_CoachingCard)m_cd.p_CreateCard();
		bb_gamestate.g_player.m_list_coachingcards.p_AddLast50(m_cc);
		if(!t_silent){
			p_Show();
		}
		bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
	}
	@Override
	public final c_Card p_GetCard()
	{
		return m_cc;
	}
	public final void p_Show()
	{
		if(m_cc!=null){
			c_TScreen_NewCard.m_ShowCard(m_cc,bb_empty.g_emptyString,bb_empty.g_emptyString,null);
		}
	}
}
