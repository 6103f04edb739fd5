/*
 * Parses a tuple of a key followed by repeating colour, x offset and y offset triples, links them
 * in order into a StyleElement chain, and stores its head in the shared map under the key.
 */
package uk.seltedor.nsfc;

class c_DefineStyleTemplateHelper extends c_BufferParsable
{
	
	public final c_DefineStyleTemplateHelper m_DefineStyleTemplateHelper_new()
	{
		super.m_BufferParsable_new();
		return this;
	}
	
	// Global Attributes
	static c_EXMap m_map;
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents();
		String t_key = t_p.p_PopString(bb_empty.g_emptyString);
		StyleElement t_list = null;
		StyleElement t_last = null;
		while(!t_p.p_IsEmpty())
		{
			StyleElement t_item = (new StyleElement()).m_StyleElement_new();
			t_item.m_col = t_p.p_PopColour(null);
			t_item.m_offX = t_p.p_PopFloat(0.0f);
			t_item.m_offY = t_p.p_PopFloat(0.0f);
			if(t_list == null)
			{
				t_list = t_item;
			}
			else
			{
				t_last.m_nxt = t_item;
			}
			t_last = t_item;
		}
		// Key, colour, 1, 2, colour, 3, 4 stores two linked elements; a key with no triples stores
		// null.
		c_DefineStyleTemplateHelper.m_map.p_Set52(t_key,t_list);
		t_p.p_Shelve();
		return 0;
	}
}
