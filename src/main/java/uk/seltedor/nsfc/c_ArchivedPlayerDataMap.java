package uk.seltedor.nsfc;

import java.util.TreeMap;

/**
 * The career's archive of players who left the squad, by player id. Each entry is saved as
 * written by c_ArchivedPlayerData.p_GetWriteData, entries joined by "?", in id order.
 */
class c_ArchivedPlayerDataMap
{
	TreeMap<Integer,c_ArchivedPlayerData> m_map=null;

	public final c_ArchivedPlayerDataMap m_ArchivedPlayerDataMap_new()
	{
		m_map=new TreeMap<Integer,c_ArchivedPlayerData>();
		return this;
	}

	/**
	 * A later entry for the same id replaces the earlier one. Returns true when the id was new.
	 */
	public final boolean p_Set42(int t_key,c_ArchivedPlayerData t_value)
	{
		return m_map.put(t_key,t_value)==null;
	}

	public final c_ArchivedPlayerData p_Get6(int t_key)
	{
		return m_map.get(t_key);
	}

	public final boolean p_Contains2(int t_key)
	{
		return m_map.containsKey(t_key);
	}

	public final String p_GetWriteData2()
	{
		c_StringBuilder t_buf=(new c_StringBuilder()).m_StringBuilder_new2(16);
		boolean t_first=true;
		for(c_ArchivedPlayerData t_data : m_map.values()){
			if(!t_first){
				t_buf.p_AppendChar(63);
			}
			t_first=false;
			t_data.p_GetWriteData(t_buf);
		}
		return t_buf.p_ToString2();
	}

	/**
	 * Reads what p_GetWriteData2 wrote, adding to the entries already held. An empty string adds
	 * nothing.
	 */
	public final int p_Load5(String t_dataStr)
	{
		if(t_dataStr==null || t_dataStr.length()==0){
			return 0;
		}
		String[] t_entries=bb_std_lang.split(t_dataStr,"?");
		for(int t_i=0;t_i<bb_std_lang.length(t_entries);t_i=t_i+1){
			if(t_entries[t_i].length()==0){
				continue;
			}
			c_SplitString t_split=(new c_SplitString()).m_SplitString_new(t_entries[t_i],"/");
			int t_id=t_split.p_PopInt(0);
			p_Set42(t_id,(new c_ArchivedPlayerData()).m_ArchivedPlayerData_new2(t_id,t_split));
		}
		return 0;
	}

	/**
	 * Adds to t_squad the archived players now at club t_clubid who have not retired, are no older
	 * than t_age_max and are not in the squad already.
	 */
	public final int p_AddPlayersFromClubToList(c_ArrayList10 t_squad,int t_clubid,int t_age_max)
	{
		for(c_ArchivedPlayerData t_data : m_map.values()){
			if(t_data.m_clubid!=t_clubid || t_data.m_retired){
				continue;
			}
			boolean t_inSquad=false;
			for(int t_i=0;t_i<t_squad.p_Size();t_i=t_i+1){
				if(t_squad.p_Get6(t_i).m_id==t_data.m_id){
					t_inSquad=true;
					break;
				}
			}
			if(t_inSquad){
				continue;
			}
			c_Person_Player t_player=c_Person_Player.m_GeneratePlayerFromArchive(t_data.m_id,t_data);
			if(t_player.p_GetAge()<=t_age_max){
				t_squad.p_AddLast19(t_player);
			}
		}
		return 0;
	}
}
