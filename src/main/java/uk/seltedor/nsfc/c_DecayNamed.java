/*
 * Like the music-channel decay command but with two tuple arguments, a channel name then a number,
 * which are handed to c_NamedChannel.m_Decay on each update.
 */
package uk.seltedor.nsfc;

class c_DecayNamed extends c_Doodad_2
{
	
	public final c_DecayNamed m_DecayNamed_new()
	{
		super.m_Doodad_2_new();
		return this;
	}
	
	// Global Methods
	static public c_DecayNamed m__Inst_CreatePool()
	{
		return (new c_DecayNamed()).m_DecayNamed_new();
	}
	
	static c_DecayNamed m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_DecayNamed()).m_DecayNamed_new();
	}
	static public c_DecayNamed m__Inst_Allocate()
	{
		if(m__inst_pool.p_Alone())
		{
			return (c_DecayNamed)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_DecayNamed)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_DecayNamed t_dn = c_DecayNamed.m__Inst_Allocate();
		t_dn.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// Pop order matters: the name comes first, the number second, and a missing number
		// defaults to c_EX_Float.m_negone.
		t_dn.m_exps0 = t_p.p_PopParameter(c_EX_String.m_inst);
		t_dn.m_exps1 = t_p.p_PopParameter(c_EX_Float.m_negone);
		t_dn.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_dn);
		t_p.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		c_NamedChannel.m_Decay(m_exps0.p_AsString(),m_exps1.p_AsFloat());
		return 0;
	}
}
