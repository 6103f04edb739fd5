/*
 * Stack of trophy history records whose comparison orders them by ascending prestige.
 */
package uk.seltedor.nsfc;

class c_TrophyHistoryDataStack extends c_Stack44
{
	public final c_TrophyHistoryDataStack m_TrophyHistoryDataStack_new2(c_TrophyHistoryData[] arr)
	{
		super.m_Stack_new2(arr);
		return this;
	}
	
	public final c_TrophyHistoryDataStack m_TrophyHistoryDataStack_new()
	{
		super.m_Stack_new();
		return this;
	}
	
	// Orders by prestige, then by name
	@Override
	public final int p_Compare14(c_TrophyHistoryData a, c_TrophyHistoryData b)
	{
		// Prestige 3 against 5 gives -1; equal prestige falls to String.compareTo, which is
		// case-sensitive.
		if ( a.m_prestige > b.m_prestige ) return 1;
		if ( a.m_prestige < b.m_prestige ) return -1;
		return a.m_name.compareTo(b.m_name);
	}
};
