/*
 * A record of a player's id, club id, five skill values and retired flag. It is built from
 * arguments or read from a split string, and written as '/'-separated text.
 */
package uk.seltedor.nsfc;

class c_ArchivedPlayerData
{
	static String m_SEPARATOR;
	int m_id;
	int m_clubid;
	float[] m_skill;
	boolean m_retired;
	public c_ArchivedPlayerData()
	{
		m_id = 0;
		m_clubid = 0;
		m_skill = new float[5];
		m_retired = false;
	}
	public final c_ArchivedPlayerData m_ArchivedPlayerData_new(int t_id,int t_clubid,float[] t_skill,boolean t_retired)
	{
		// Copies the first five skill values, so a shorter array throws.
		m_id = t_id;
		m_clubid = t_clubid;
		for(int t_i = 0;t_i < 5;t_i = t_i + 1){
			m_skill[t_i] = t_skill[t_i];
		}
		m_retired = t_retired;
		return this;
	}
	public final c_ArchivedPlayerData m_ArchivedPlayerData_new2(int t_i,c_SplitString t_data)
	{
		// The id comes from the argument; the split string supplies club id, five floats, then a
		// retired flag that is true only for 1.
		m_id = t_i;
		m_clubid = t_data.p_PopInt(0);
		for(int t_j = 0;t_j < 5;t_j = t_j + 1){
			m_skill[t_j] = t_data.p_PopFloat(0.0f);
		}
		m_retired = t_data.p_PopInt(0) == 1;
		return this;
	}
	public final c_ArchivedPlayerData m_ArchivedPlayerData_new3()
	{
		return this;
	}
	public final int p_GetWriteData(c_StringBuilder t_buf)
	{
		// Writes id/club/s0/s1/s2/s3/s4/retired, where character 47 is '/'. After the id, the
		// field order matches what m_ArchivedPlayerData_new2 reads.
		t_buf.p_Append(m_id);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_clubid);
		t_buf.p_AppendChar(47);
		for(int t_i = 0;t_i < 5;t_i = t_i + 1){
			t_buf.p_Append7(m_skill[t_i]);
			t_buf.p_AppendChar(47);
		}
		t_buf.p_Append((m_retired?1:0));
		return 0;
	}
}
