/*
 * Stack of player-card awards whose comparison orders them by player value, with the lower value
 * comparing as less.
 */
package uk.seltedor.nsfc;

class c_AwardPlayerCardStack extends c_Stack46
{
	public final c_AwardPlayerCardStack m_AwardPlayerCardStack_new(c_AwardPlayerCard[] t_data)
	{
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_AwardPlayerCardStack m_AwardPlayerCardStack_new2()
	{
		super.m_Stack_new();
		return this;
	}
	@Override
	public final int p_Compare15(c_AwardPlayerCard t_lhs,c_AwardPlayerCard t_rhs)
	{
		c_PlayerCard t_pcA=bb_std_lang.as(c_PlayerCard.class,t_lhs.p_GetCard());
		// A missing card or player on either side returns 1, so two such entries each compare
		// greater than the other.
		if(t_pcA==null){
			return 1;
		}
		c_Person_Player t_playerA=t_pcA.p_GetPlayer();
		if(t_playerA==null){
			return 1;
		}
		c_PlayerCard t_pcB=bb_std_lang.as(c_PlayerCard.class,t_rhs.p_GetCard());
		if(t_pcB==null){
			return 1;
		}
		c_Person_Player t_playerB=t_pcB.p_GetPlayer();
		if(t_playerB==null){
			return 1;
		}
		int t_valA=t_playerA.p_GetValue();
		int t_valB=t_playerB.p_GetValue();
		if(t_valA<t_valB){
			return -1;
		}
		if(t_valA>t_valB){
			return 1;
		}
		return 0;
	}
}
