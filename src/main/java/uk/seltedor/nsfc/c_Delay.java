/*
 * Chain link that holds back its successor until a time span has passed. Each pump adds the script
 * frame delta in milliseconds to m_counter, and once the counter reaches the captured argument
 * times 1000 it pumps m_chain. Shelving zeroes the counter, and imprinting copies it to the
 * instance.
 */
package uk.seltedor.nsfc;

class c_Delay extends c_Doodad_1
{
	
	public final c_Delay m_Delay_new()
	{
		super.m_Doodad_1_new();
		return this;
	}
	
	// Instance Attributes
	int m_counter;
	// Global Methods
	static public c_Delay m__Inst_CreatePool()
	{
		return (new c_Delay()).m_Delay_new();
	}
	
	static c_Delay m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_Delay()).m_Delay_new();
	}
	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		bb_std_lang.as(c_Delay.class,this.m_instance).m_counter = this.m_counter;
		return 0;
	}
	@Override
	public final int p_Shelve()
	{
		this.m_counter = 0;
		super.p_Shelve();
		return 0;
	}
	static public c_Delay m__Inst_Allocate()
	{
		if(m__inst_pool.p_Alone())
		{
			return (c_Delay)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_Delay)m__inst_pool.m_nxt.p_Remove3();
	}
	public c_Delay()
	{
		m_counter = 0;
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_Delay.m__Inst_Allocate().p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Pump2(c_Gel t_ge)
	{
		this.p_SetFlags(16);
		this.m_counter += bb_geltimewarp.g_scriptMSDelta;
		// The argument is in seconds: 1.5 fires once 1500 ms have built up, and every later pump
		// then passes straight through.
		if((float)this.m_counter >= this.m_exps0.p_AsFloat() * 1000.0f)
		{
			if(this.m_chain != null)
			{
				this.m_chain.p_Pump2(t_ge);
			}
		}
		return 0;
	}
	@Override
	public final int p_Rearm(c_Gel t_ge)
	{
		int t_f = this.p_GetFlags();
		if((t_f&4) != 0)
		{
			// When flag 4 is set the timer restarts, unless flag 8 is also set and the delay has
			// already elapsed.
			if((t_f&8) == 0 || (float)this.m_counter < this.m_exps0.p_AsFloat() * 1000.0f)
			{
				this.m_counter = 0;
			}
		}
		super.p_Rearm(t_ge);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		return 0;
	}
}
