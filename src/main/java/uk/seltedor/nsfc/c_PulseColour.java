package uk.seltedor.nsfc;

class c_PulseColour extends c_Doodad
{
	c_GColour m_fromColour = new c_GColour().initEmpty();
	c_GColour m_toColour = new c_GColour().initEmpty();
	int m_startTime = 0;
	float m_toTime = 0.0f;
	float m_returnTime = 0.0f;
	float m_initialDelay = 0.0f;
	float m_toStationaryDelay = 0.0f;
	float m_returnStationaryDelay = 0.0f;
	/**
	 * A value of -1 loops forever, a positive value counts down per cycle, and zero halts updates.
	 */
	int m_loopCount = 0;

	public final c_PulseColour m_PulseColour_new()
	{
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_PulseColour t_var = bb_std_lang.as(c_PulseColour.class,m_instance);
		// Colours are passed through p_Clone4 into the instance's own colour fields rather than
		// assigned by reference.
		t_var.m_fromColour.p_Clone4(m_fromColour);
		t_var.m_toColour.p_Clone4(m_toColour);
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
		c_PulseColour t_pop = m__Inst_Allocate();
		t_pop.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_params = c_Phrase.m_parsed.p_PopTupleContents();
		t_pop.m_fromColour = t_params.p_PopColour(null);
		t_pop.m_toColour = t_params.p_PopColour(null);
		float t_return_defaulter = t_params.p_PopFloat(0.0f);
		t_pop.m_toTime = t_return_defaulter * 1000.0f;
		// An omitted return time reuses the to-time, so a single 0.5 gives 500 ms in both
		// directions.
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
		// Clears the started flag so the timer and the initial delay apply again on the next
		// update.
		p_ClearFlags(16);
		super.p_Rearm(t_g);
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel t_g)
	{
		if((p_GetFlags() & 16) == 0){
			// Flag 16 marks that the start time is set, and the delay pushes it ahead so the blend
			// clamps at m_fromColour meanwhile.
			m_startTime = (int)((float)bb_timers.g_gameMS + m_initialDelay);
			p_SetFlags(16);
		}
		if(m_loopCount >= 0 && m_loopCount <= 0){
			return 0;
		}
		if(t_g.m_colour == null){
			// A gel with no colour gets a white one to blend into.
			t_g.m_colour = new c_GColour().initFromColour(c_GColour.white);
		}
		if(bb_timers.g_gameMS < (float)m_startTime + m_toTime){
			// With m_toTime 1000 and 300 ms elapsed, beta is 0.3 toward m_toColour.
			float t_lerpBeta = bb_math2.g_Clamp2((bb_timers.g_gameMS - m_startTime) / m_toTime,0.0f,1.0f);
			t_g.m_colour.p_LerpColMix(m_fromColour,m_toColour,t_lerpBeta);
			return 0;
		}
		// The sum is the full cycle length, and past it the colour resets to m_fromColour and the
		// timer restarts.
		if(!(bb_timers.g_gameMS < (float)m_startTime + m_toTime + m_toStationaryDelay + m_returnTime + m_returnStationaryDelay)){
			t_g.m_colour.p_Clone4(m_fromColour);
			m_startTime = bb_timers.g_gameMS;
			if(m_loopCount > 0){
				m_loopCount -= 1;
			}
			return 0;
		}
		// This fraction counts from the end of the first hold, and it clamps to 0 during that hold
		// and to 1 during the last.
		float t_lerpBeta2 = bb_math2.g_Clamp2((bb_timers.g_gameMS - m_startTime - m_toStationaryDelay - m_toTime) / 
			m_returnTime,0.0f,1.0f);
		// The arguments are swapped so the blend runs from m_toColour back to m_fromColour.
		t_g.m_colour.p_LerpColMix(m_toColour,m_fromColour,t_lerpBeta2);
		return 0;
	}

	static c_PulseColour m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_PulseColour().m_PulseColour_new();
	}
	public static c_PulseColour m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		// Reuses a pooled node with cleared flags when one is available, or else builds a new
		// instance.
		if(c_PulseColour.m__inst_pool.p_Alone()){
			t_inst = c_PulseColour.m__inst_pool.p__Inst_Fact();
		}else{
			c_PulseColour.m__inst_pool.m_nxt.m__flags = 0;
			t_inst = c_PulseColour.m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_PulseColour)t_inst;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return c_PulseColour.m__inst_pool;
	}
	public static c_PulseColour m__Inst_CreatePool()
	{
		return new c_PulseColour().m_PulseColour_new();
	}
}
