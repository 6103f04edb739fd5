/*
 * Wraps player card data: p_UpdatePersonPlayer creates the player from it, and p_Award2 creates
 * one if missing, signs it and refreshes card tweaks. Each call to p_GetCard or p_Show builds a
 * fresh card around the stored player.
 */
package uk.seltedor.nsfc;

class c_AwardPlayerCard implements c_IAwardCard
{
	c_PlayerCardData m_cd=null;
	c_Person_Player m_pp=null;
	public final c_AwardPlayerCard m_AwardPlayerCard_new(c_PlayerCardData t_cd)
	{
		m_cd=t_cd;
		return this;
	}
	public final c_AwardPlayerCard m_AwardPlayerCard_new2()
	{
		return this;
	}
	public final void p_Award2(boolean t_silent)
	{
		if(m_pp==null){
			p_UpdatePersonPlayer();
		}
		if(m_pp!=null){
			// Only reached when a player exists, so an empty card data result signs nobody.
			bb_gamestate.g_player.p_SignPlayer(m_pp,50,0,true);
		}
		if(!t_silent){
			p_Show();
		}
		bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
	}
	@Override
	public final c_Card p_GetCard()
	{
		return new c_PlayerCard().m_PlayerCard_new(m_pp);
	}
	public final c_Person_Player p_GetPlayer()
	{
		return m_pp;
	}
	public final void p_Show()
	{
		if(m_pp!=null){
			c_TScreen_NewCard.m_ShowCard(new c_PlayerCard().m_PlayerCard_new(m_pp),bb_empty.g_emptyString,bb_empty.g_emptyString,null);
		}
	}
	public final void p_UpdatePersonPlayer()
	{
		m_pp=(c_Person_Player)m_cd.p_CreateCard().getPerson();
	}
}
