/*
 * Keeps a shared static list of trophy log entries, one per year and tournament, with counters
 * over it and a round trip to and from a delimited string. m_AddNewTrophy appends, the count
 * methods scan the whole list, m_GetTrophyLog writes it out and m_LoadTrophyLog clears and
 * rebuilds it from that text. m_glist must be set before any of these static methods run.
 */
package uk.seltedor.nsfc;

class c_TrophyLog
{
	int m_year;
	String m_tournament;
	String m_team;
	int m_medal;
	int m_goals;
	int m_compid;

	c_TrophyLog()
	{
		m_year = 0;
		m_tournament = bb_empty.g_emptyString;
		m_team = bb_empty.g_emptyString;
		m_medal = 0;
		m_goals = 0;
		m_compid = 0;
	}
	
	static c_List32 m_glist;
	
	// Adds an entry unless one for the same year and tournament already exists
	public static int m_AddNewTrophy(int _year, String _team, String _tournament, int _compid, int _medal, int _goals)
	{
		c_TrophyLog m = null;
	
		c_Enumerator15 le = m_glist.p_ObjectEnumerator();
		while (le.p_HasNext() == true)
			{
				m = le.p_NextObject();
				// Team is not part of the match, so a second team's entry for the same tournament
				// and year is not added.
				if ( (m.m_year == _year) && (m.m_tournament.compareTo(_tournament) == 0) ) return 0;
			}			
		m = (new c_TrophyLog()).m_TrophyLog_new();
		m.m_year = _year;
		m.m_team = _team;
		m.m_tournament = _tournament;
		m.m_compid = _compid;
		m.m_medal = _medal;
		m.m_goals = _goals;
		m_glist.p_AddLast53(m);
		return 0;
	}
	
	public static int m_CountMedalsByType(int medal, int optionalYear)
	{
		int count = 0;
		c_Enumerator15 le = m_glist.p_ObjectEnumerator();
		
		while (le.p_HasNext() == true)
		{
			c_TrophyLog m = le.p_NextObject();
			if (m.m_medal == medal)
			{
				// optionalYear 0 means any year: with medal-1 entries in 2020 and 2021, (1, 0)
				// gives 2 and (1, 2021) gives 1.
				if ( (optionalYear == 0) || (optionalYear == m.m_year) ) count += 1;
			}	
		}
		return count;
	}
	
	public static int m_CountMedalsByTypeAndCompId(int medal, int compid, int optionalYear)
	{
		int count = 0;
		c_Node61 l = m_glist.p_FirstNode();
		
		while (l != null)
		{
			c_TrophyLog m = l.p_Value();
			if ( (m.m_medal == medal) && (m.m_compid == compid)) 
			{
				if ( (optionalYear == 0) || (optionalYear == m.m_year) ) count += 1;
			}			
			l = l.p_NextNode();
		}
		return count;
	}
	
	// Medal 5 is never counted; medal 0 is skipped when only wins are wanted
	public static int m_GetTrophyCount(boolean winsOnly)
	{
		c_TrophyLog m = null;
		int count = 0;	
		c_Node61 l = m_glist.p_FirstNode();
		while (l != null)
			{
				m = l.p_Value();
				if ( ( m.m_medal != 5) && ( (m.m_medal != 0) || (winsOnly == false) ) ) count += 1;
				l = l.p_NextNode();
			}
		return count;
	}
	
	// Serialises entries as year:tournament:team:medal:goals:compid, each terminated by '#'
	static public String m_GetTrophyLog()
	{
		c_StringBuilder tb = bb_stringbuilder.g_GlobalStringBuilder();
		c_TrophyLog m = null;
		c_Enumerator15 le = m_glist.p_ObjectEnumerator();
		while (le.p_HasNext() == true)
		{
			m = le.p_NextObject();
			// Tournament and team must not contain either separator, or m_LoadTrophyLog will split
			// them into extra fields.
			tb.p_Append(m.m_year);
			tb.p_AppendChar(58);
			tb.p_Append2(m.m_tournament);
			tb.p_AppendChar(58);
			tb.p_Append2(m.m_team);
			tb.p_AppendChar(58);
			tb.p_Append(m.m_medal);
			tb.p_AppendChar(58);
			tb.p_Append(m.m_goals);
			tb.p_AppendChar(58);
			tb.p_Append(m.m_compid);
			tb.p_AppendChar(35);
		}
		return tb.p_ToString2();
	}

	static public int m_LoadTrophyLog(String log)
	{
		c_TrophyLog m;
		// The list is emptied first, so an empty string leaves it empty and a split failure
		// partway leaves only the entries read so far.
		m_glist.p_Clear();
		if ( log.compareTo(bb_empty.g_emptyString) == 0 )
		{
			return 0;
		}	
		
		c_SplitString ss = new c_SplitString().m_SplitString_new(log, "#");
		c_SplitString ss2 = new c_SplitString().m_SplitString_new2(":");
		
		while (ss.advance() == true)
		{
			if ( ss2.p_Split3(ss) == false ) return 0;
			m = (new c_TrophyLog()).m_TrophyLog_new();
			// Fields are popped in the order m_GetTrophyLog writes them; loading skips the
			// duplicate check that m_AddNewTrophy does.
			m.m_year = ss2.p_PopInt(0);
			m.m_tournament = ss2.p_PopString(bb_empty.g_emptyString);
			m.m_team = ss2.p_PopString(bb_empty.g_emptyString);
			m.m_medal = ss2.p_PopInt(0);
			m.m_goals = ss2.p_PopInt(0);
			m.m_compid = ss2.p_PopInt(0);
			m_glist.p_AddLast53(m);
		}
		return 0;
	}
	
	public final c_TrophyLog m_TrophyLog_new()
	{
		return this;
	}
}
