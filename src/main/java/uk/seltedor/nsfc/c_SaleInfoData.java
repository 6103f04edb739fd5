/*
 * Holds a player id and an integer price, and converts them to and from text. They can be written
 * as a comma-joined string, read from a string array at a running index, or read from a
 * split-string reader.
 */
package uk.seltedor.nsfc;

class c_SaleInfoData
{
	public final c_SaleInfoData m_SaleInfoData_new(String t_id,int t_price)
	{
		this.m_playerId=t_id;
		this.m_price=t_price;
		return this;
	}

	public final c_SaleInfoData m_SaleInfoData_new2()
	{
		return this;
	}

	public final String p_GetWriteData2()
	{
		c_StringStack t_commaData=new c_StringStack().m_StringStack_new2();
		t_commaData.p_Push26(this.m_playerId);
		t_commaData.p_Push26(String.valueOf(this.m_price));
		// For example, id "p7" with price 250 gives "p7,250".
		return t_commaData.p_Join(",");
	}

	public final int p_LoadFromData(String[] t_data,int t_count)
	{
		// Each field is read only if the array reaches that index, and the advanced index is
		// returned for the next reader. For example, a one-element array read from 0 sets only the
		// id and returns 1.
		if(bb_std_lang.length(t_data)>t_count){
			this.m_playerId=t_data[t_count];
			t_count+=1;
		}
		if(bb_std_lang.length(t_data)>t_count){
			this.m_price=Integer.parseInt(t_data[t_count].trim());
			t_count+=1;
		}
		return t_count;
	}

	public final int p_LoadFromData2(c_SplitString t_data)
	{
		// An empty string and 0 are passed as the defaults for the two reads.
		this.m_playerId=t_data.p_PopString(bb_empty.g_emptyString);
		this.m_price=t_data.p_PopInt(0);
		return 0;
	}

	String m_playerId=bb_empty.g_emptyString;
	int m_price=0;
}
