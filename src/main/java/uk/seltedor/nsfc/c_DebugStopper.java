/*
 * Script command that, when its doodad updates, clears m_okToReparse and halts in the debugger
 * through bb_std_lang.debugStop; parsing consumes the buffered phrase and captures no expressions.
 */
package uk.seltedor.nsfc;

class c_DebugStopper extends c_Doodad
{
	
	public final c_DebugStopper m_DebugStopper_new()
	{
		super.m_Doodad_new();
		return this;
	}
	
	// Global Attributes
	static boolean m_okToReparse = false;
	// Global Methods
	static public c_DebugStopper m__Inst_CreatePool()
	{
		return (new c_DebugStopper()).m_DebugStopper_new();
	}
	
	static c_DebugStopper m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_DebugStopper()).m_DebugStopper_new();
	}
	static public c_DebugStopper m__Inst_Allocate()
	{
		// Reuses a pooled instance when the pool holds one, clearing its flags first; otherwise
		// builds a new one through the factory.
		if(m__inst_pool.p_Alone())
		{
			return (c_DebugStopper)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_DebugStopper)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_DebugStopper.m__Inst_Allocate().p_CaptureExps(0);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		c_DebugStopper.m_okToReparse = false;
		bb_std_lang.debugStop();
		return 0;
	}
}
