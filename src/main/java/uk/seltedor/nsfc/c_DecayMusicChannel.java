/*
 * Script command taking one numeric argument. Parsing builds a pooled instance with the current
 * language flags and caveats and appends it to the doodad gel, and each update passes the argument
 * to c_MusicChannel.m_Decay.
 */
package uk.seltedor.nsfc;

class c_DecayMusicChannel extends c_Doodad_2
{
	
	public final c_DecayMusicChannel m_DecayMusicChannel_new()
	{
		super.m_Doodad_2_new();
		return this;
	}
	
	// Global Methods
	static public c_DecayMusicChannel m__Inst_CreatePool()
	{
		return (new c_DecayMusicChannel()).m_DecayMusicChannel_new();
	}
	
	static c_DecayMusicChannel m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_DecayMusicChannel()).m_DecayMusicChannel_new();
	}
	static public c_DecayMusicChannel m__Inst_Allocate()
	{
		if(m__inst_pool.p_Alone())
		{
			return (c_DecayMusicChannel)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_DecayMusicChannel)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_DecayMusicChannel t_dcMd = c_DecayMusicChannel.m__Inst_Allocate();
		t_dcMd.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// A missing argument falls back to c_EX_Float.m_negone.
		t_dcMd.m_exps0 = t_p.p_PopParameter(c_EX_Float.m_negone);
		t_dcMd.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_dcMd);
		// Shelved only after the argument has been stored on the instance.
		t_p.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		c_MusicChannel.m_Decay(m_exps0.p_AsFloat());
		return 0;
	}
}
