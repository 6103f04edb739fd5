/*
 * Doodad that interpolates a gel's colour from a start colour to a target colour over a duration
 * in script milliseconds. On the first update after creation or rearming, the STARTED flag is set
 * and the start time is recorded. Updates then blend the colour until the duration has passed, and
 * after that they set the exact target colour.
 */
package uk.seltedor.nsfc;

/**
 * Fades the current gel's colour towards a target colour over time.
 */
class c_Fader extends c_Doodad
{
	c_GColour m_targetCol = new c_GColour().initEmpty();
	c_GColour m_fromCol = new c_GColour().initEmpty();
	/**
	 * Duration in script milliseconds; for example, a parsed 1.5 becomes 1500.
	 */
	int m_overtime = 0;
	int m_startTime = 0;

	public final c_Fader m_Fader_new()
	{
		super.m_Doodad_new();
		return this;
	}

	static c_Fader m__inst_pool;

	public static c_Fader m__Inst_CreatePool()
	{
		return new c_Fader().m_Fader_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_Fader().m_Fader_new();
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_Fader that = bb_std_lang.as(c_Fader.class, m_instance);
		that.m_targetCol.p_Clone4(this.m_targetCol);
		that.m_fromCol.p_Clone4(this.m_fromCol);
		that.m_overtime = this.m_overtime;
		// The start time is set from the current script clock rather than copied from the source.
		that.m_startTime = bb_geltimewarp.g_scriptMS;
		return 0;
	}

	public static c_Fader m__Inst_Allocate()
	{
		c_Fader pool = m__inst_pool;
		if (pool.p_Alone())
		{
			return (c_Fader) pool.p__Inst_Fact();
		}
		pool.m_nxt.m__flags = 0;
		return (c_Fader) pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String parseBuf)
	{
		c_Phrase.m_ParseFromBuffer(null);

		c_Fader d = m__Inst_Allocate();
		d.p_SetAllFlags(c_Language.m_Flags);

		c_Phrase contents = c_Phrase.m_parsed.p_PopTupleContents();
		d.m_overtime = (int)(contents.p_PopFloat(1.0f) * 1000.0f);
		// The start colour defaults to the gel's current colour; a gel with no colour is given one
		// set to identity, so later updates have a colour to write into.
		if (c_Doodad.m_gelForDoodads().m_colour != null)
		{
			d.m_fromCol.p_Clone4(c_Doodad.m_gelForDoodads().m_colour);
		}
		else
		{
			d.m_fromCol.setIdentity();
			c_Doodad.m_gelForDoodads().m_colour = new c_GColour().initFromColour(d.m_fromCol);
		}
		// With two or more colours both the start and the target come from the tuple; with one
		// colour only the target does; with none a fixed default string is used as the target.
		if (contents.p_Count() > 1)
		{
			d.m_fromCol = contents.p_PopColour(null);
			d.m_targetCol = contents.p_PopColour(null);
		}
		else if (contents.p_Count() > 0)
		{
			d.m_targetCol = contents.p_PopColour(null);
		}
		else
		{
			d.m_targetCol.p_SetFromString("FFFFFF00", 0, -1);
		}
		contents.p_Shelve();

		d.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);

		return 0;
	}

	@Override
	public final int p_Rearm(c_Gel gel)
	{
		// Unset the flag which marks this Fader as started
		this.p_ClearFlags(c_Fader.STARTED);

		super.p_Rearm(gel);

		return 0;
	}

	/**
	 * The thing we're being attached to is Gel here.
	 */
	@Override
	public final int p_Update4(c_Gel gel)
	{
		// the flag "STARTED" is used to identify the first time a given Gel has been passed to this Doodad
		if ((this.p_GetFlags() & c_Fader.STARTED) == 0)
		{
			this.m_startTime = bb_geltimewarp.g_scriptMS;
			this.p_SetFlags(c_Fader.STARTED);
		}

		// Example: start 1000, duration 2000, clock 2000 gives a blend factor of 0.5. A duration
		// of zero never passes this test, so it goes straight to the target colour and never
		// divides by zero.
		if (bb_geltimewarp.g_scriptMS < (this.m_startTime + this.m_overtime))
		{
			gel.m_colour.p_LerpCol(this.m_fromCol, this.m_targetCol, (float) (bb_geltimewarp.g_scriptMS - this.m_startTime) / (float) this.m_overtime);
		}
		else
		{
			gel.m_colour.p_Clone4(this.m_targetCol);
			// Clears flag bit 1 once the target colour has been reached.
			this.p_ClearFlags(1);
		}

		return 0;
	}

	// Constants;
	static final int STARTED = 16;
}
