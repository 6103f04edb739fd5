package uk.seltedor.nsfc;

class c_PulseAlpha extends c_Doodad
{
	float m_fromAlpha = 0.0f;
	float m_toAlpha = 0.0f;
	int m_startTime = 0;
	float m_toTime = 0.0f;
	float m_returnTime = 0.0f;
	float m_initialDelay = 0.0f;
	float m_toStationaryDelay = 0.0f;
	float m_returnStationaryDelay = 0.0f;
	/**
	 * The parse default of -1 loops forever, a positive count drops by one per cycle, and zero
	 * stops the pulse.
	 */
	int m_loopCount = 0;

	public final c_PulseAlpha m_PulseAlpha_new()
	{
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_PulseAlpha t_var = bb_std_lang.as(c_PulseAlpha.class,m_instance);
		t_var.m_fromAlpha = m_fromAlpha;
		t_var.m_toAlpha = m_toAlpha;
		// The start time is set from the current game time, not copied from the template.
		t_var.m_startTime = bb_timers.g_gameMS;
		t_var.m_toTime = m_toTime;
		t_var.m_returnTime = m_returnTime;
		t_var.m_initialDelay = m_initialDelay;
		t_var.m_toStationaryDelay = m_toStationaryDelay;
		t_var.m_returnStationaryDelay = m_returnStationaryDelay;
		t_var.m_loopCount = m_loopCount;
		return 0;
	}

	@Override
	public final int p_Parse(String t_name)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_PulseAlpha t_pop = m__Inst_Allocate();
		t_pop.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_params = c_Phrase.m_parsed.p_PopTupleContents();
		t_pop.m_fromAlpha = t_params.p_PopFloat(0.0f);
		t_pop.m_toAlpha = t_params.p_PopFloat(0.0f);
		float t_return_defaulter = t_params.p_PopFloat(0.0f);
		t_pop.m_toTime = t_return_defaulter * 1000.0f;
		// If the return time is omitted it equals the to-time, so parameters (0, 1, 0.5) give 500
		// ms each way.
		t_pop.m_returnTime = t_params.p_PopFloat(t_return_defaulter) * 1000.0f;
		t_pop.m_initialDelay = t_params.p_PopFloat(0.0f) * 1000.0f;
		t_pop.m_toStationaryDelay = t_params.p_PopFloat(0.0f) * 1000.0f;
		t_pop.m_returnStationaryDelay = t_params.p_PopFloat(0.0f) * 1000.0f;
		t_pop.m_loopCount = t_params.p_PopInt(-1);
		t_pop.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_pop);
		t_params.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Rearm(c_Gel t_g)
	{
		// Clearing flag 16 makes the next update restart the timer with the initial delay.
		p_ClearFlags(16);
		super.p_Rearm(t_g);
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel t_g)
	{
		if((p_GetFlags() & 16) == 0){
			// The initial delay puts the start in the future, so the fraction clamps to 0 and
			// alpha holds at m_fromAlpha until then.
			m_startTime = (int)((float)bb_timers.g_gameMS + m_initialDelay);
			p_SetFlags(16);
		}
		if(m_loopCount >= 0 && m_loopCount <= 0){
			return 0;
		}
		if(t_g.m_colour == null){
			t_g.m_colour = new c_GColour().initFromColour(c_GColour.white);
		}
		// Fade out: with m_toTime 500 and 250 ms elapsed, the fraction is 0.5.
		if(bb_timers.g_gameMS < (float)m_startTime + m_toTime){
			float t_lerpValue = bb_functions.g_Lerp(m_fromAlpha,m_toAlpha,
				bb_math2.g_Clamp2((bb_timers.g_gameMS - m_startTime) / m_toTime,0.0f,1.0f));
			t_g.m_colour.a = t_lerpValue;
			return 0;
		}
		// Once the fade out, hold, fade back and final hold have all passed, alpha resets and a
		// new cycle starts.
		if(!(bb_timers.g_gameMS < (float)m_startTime + m_toTime + m_toStationaryDelay + m_returnTime + m_returnStationaryDelay)){
			t_g.m_colour.a = m_fromAlpha;
			m_startTime = bb_timers.g_gameMS;
			if(m_loopCount > 0){
				m_loopCount -= 1;
			}
			return 0;
		}
		// During the hold this fraction is negative and clamps to 0, which keeps m_toAlpha, and
		// during the final hold it clamps to 1.
		float t_lerpValue2 = bb_functions.g_Lerp(m_toAlpha,m_fromAlpha,
			bb_math2.g_Clamp2((bb_timers.g_gameMS - m_startTime - m_toStationaryDelay - m_toTime) / m_returnTime,0.0f,1.0f));
		t_g.m_colour.a = t_lerpValue2;
		return 0;
	}

	static c_PulseAlpha m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_PulseAlpha().m_PulseAlpha_new();
	}
	public static c_PulseAlpha m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		// An empty pool builds a new object, otherwise the next pooled node has its flags cleared
		// and is removed for reuse.
		if(c_PulseAlpha.m__inst_pool.p_Alone()){
			t_inst = c_PulseAlpha.m__inst_pool.p__Inst_Fact();
		}else{
			c_PulseAlpha.m__inst_pool.m_nxt.m__flags = 0;
			t_inst = c_PulseAlpha.m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_PulseAlpha)t_inst;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return c_PulseAlpha.m__inst_pool;
	}
	public static c_PulseAlpha m__Inst_CreatePool()
	{
		return new c_PulseAlpha().m_PulseAlpha_new();
	}
}
