/*
 * Tracks the best player found for one club award. On update it pushes that player and amount to a
 * game card slot and to tweak values.
 */
package uk.seltedor.nsfc;

class c_EndSeasonClubAwardsData
{
	public final c_EndSeasonClubAwardsData m_EndSeasonClubAwardsData_new()
	{
		return this;
	}
	
	String m_slotId = bb_empty.g_emptyString;
	c_TweakValueString m_nameTweak = null;
	c_TweakValueFloat m_statTweak = null;
	c_Person_Player m_pplayer = null;
	/**
	 * Starting at -1 means any amount above -1 replaces it on the first check.
	 */
	float m_amount = -1;
	
	public final c_EndSeasonClubAwardsData m_EndSeasonClubAwardsData_new2(String t_slotId, c_TweakValueString t_nameTwk, c_TweakValueFloat t_statTwk)
	{
		m_slotId = t_slotId;
		m_nameTweak = t_nameTwk;
		m_statTweak = t_statTwk;
		return this;
	}
	
	public final boolean p_CheckForBetterPlayer(c_Person_Player t_p, float t_amt)
	{
		// The strict comparison keeps the earlier player on a tie.
		if(t_amt > m_amount)
		{
			p_SetBestPlayer(t_p, t_amt);
			return true;
		}
		return false;
	}
	
	public final void p_SetBestPlayer(c_Person_Player t_p, float t_amt)
	{
		m_pplayer = t_p;
		m_amount = t_amt;
	}
	
	public final void p_Update2()
	{
		// An empty slot id or no player skips the card.
		if(m_slotId.compareTo(bb_empty.g_emptyString) != 0)
		{
			if(m_pplayer != null)
			{
				c_GameCards.get().setPerson(m_slotId, m_pplayer, "GameScreen", false);
			}
		}
		if(m_nameTweak != null)
		{
			m_nameTweak.m_value = m_pplayer != null ? m_pplayer.p_GetFullName(false) : bb_empty.g_emptyString;
		}
		if(m_statTweak != null)
		{
			m_statTweak.m_value = m_amount;
		}
	}
}
