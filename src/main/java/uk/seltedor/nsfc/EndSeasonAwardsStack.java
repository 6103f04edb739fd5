/*
 * A sortable stack of award rows whose comparison puts league competitions before all others.
 */
package uk.seltedor.nsfc;

class EndSeasonAwardsStack extends SortableStack
{
	public final EndSeasonAwardsStack m_EndSeasonAwardsStack_new()
	{
		super.m_Stack_new();
		return this;
	}
	
	public final EndSeasonAwardsStack m_EndSeasonAwardsStack_new2(EndSeasonAwardsData[] t_data)
	{
		super.m_Stack_new();
		for (EndSeasonAwardsData t_d : t_data) p_Push158(t_d);
		return this;
	}
	
	@Override
	public final int p_Compare18(EndSeasonAwardsData t_lhs, EndSeasonAwardsData t_rhs)
	{
		if(!t_lhs.m_compIsLeague && t_rhs.m_compIsLeague)
		{
			return 1;
		}
		if(t_lhs.m_compIsLeague && !t_rhs.m_compIsLeague)
		{
			return -1;
		}
		// Leagues sort by prestige descending and others ascending. For example, leagues 5 and 3
		// give 5 first, while cups 5 and 3 give 3 first. Ties fall back to name order.
		if(t_lhs.m_compIsLeague)
		{
			if(t_lhs.m_compPrestige > t_rhs.m_compPrestige)
			{
				return -1;
			}else if(t_lhs.m_compPrestige < t_rhs.m_compPrestige)
			{
				return 1;
			}
			
		}else if(t_lhs.m_compPrestige > t_rhs.m_compPrestige)
		{
			return 1;
		}else if(t_lhs.m_compPrestige < t_rhs.m_compPrestige)
		{
			return -1;
		}
		return t_lhs.m_compName.compareTo(t_rhs.m_compName);
	}
}
