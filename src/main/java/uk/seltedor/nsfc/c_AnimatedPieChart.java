/*
 * Animates a pie chart whose wedges sweep in one after another. p_Parse reads a wedge count, a
 * sweep speed and, per wedge, a percentage tweak and a colour into a pooled instance. On the first
 * p_Update4, p_SetUpChart turns the percentages into start and target angles. Any wedge that
 * passes -180 degrees is split in two, and one hidden gadget is made per part. Later updates
 * decrease m_currentAngle toward the current part's target, rotating that gadget. When the target
 * is passed, the angle snaps to it and the next part is shown.
 */
package uk.seltedor.nsfc;

class c_AnimatedPieChart extends c_Doodad
{
	/**
	 * Number of wedges read by p_Parse; it sizes both the tweak and colour arrays.
	 */
	int m_arraySize = 0;
	float m_speed = 0.0f;
	// These are the values that are inputted in the phrase and parsed
	c_TweakValueFloat[] m_percentageTweaks = new c_TweakValueFloat[0];
	c_GColour[] m_wedgeColours = new c_GColour[0];
	boolean m_initialized = false;
	c_Stack26 m_wedges = (new c_Stack26()).m_Stack_new();
	c_Stack15 m_targetAngles = (new c_Stack15()).m_Stack_new();
	/**
	 * Index into m_wedges and m_targetAngles of the part being swept; once it reaches the part
	 * count, updates do nothing.
	 */
	int m_currentWedge = 0;
	float m_currentAngle = 0;
	
	public c_AnimatedPieChart() { }
		
	public final c_AnimatedPieChart m_AnimatedPieChart_new() {
		super.m_Doodad_new();
		return this;
	}
	
	static c_AnimatedPieChart m__inst_pool;
	public static c_AnimatedPieChart m__Inst_CreatePool() {
		return (new c_AnimatedPieChart()).m_AnimatedPieChart_new();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_AnimatedPieChart()).m_AnimatedPieChart_new();
	}
	
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_AnimatedPieChart t_inst = bb_std_lang.as(c_AnimatedPieChart.class, this.m_instance);
		t_inst.m_arraySize = this.m_arraySize;
		t_inst.m_speed = this.m_speed;
		t_inst.m_percentageTweaks = this.m_percentageTweaks;
		t_inst.m_wedgeColours = this.m_wedgeColours;
		t_inst.m_initialized = false;
		return 0;
	}
	
	public static c_AnimatedPieChart m__Inst_Allocate() {
		c_AnimatedPieChart t_inst;
		if (c_AnimatedPieChart.m__inst_pool.p_Alone()) {
			t_inst = (c_AnimatedPieChart) c_AnimatedPieChart.m__inst_pool.p__Inst_Fact();
		} else {
			c_AnimatedPieChart.m__inst_pool.m_nxt.m__flags = 0;
			t_inst = (c_AnimatedPieChart) c_AnimatedPieChart.m__inst_pool.m_nxt.p_Remove3();
		}
		return t_inst;
	}
	
	@Override
	public final int p_Parse(String t_word) {
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents() ;
		c_AnimatedPieChart t_pie = c_AnimatedPieChart.m__Inst_Allocate();
		t_pie.p_SetAllFlags(c_Language.m_Flags);
		t_pie.m_arraySize = t_p.p_PopInt(0);
		t_pie.m_speed = t_p.p_PopFloat(0.0f);
		t_pie.m_percentageTweaks = new c_TweakValueFloat[t_pie.m_arraySize];
		t_pie.m_wedgeColours = new c_GColour[t_pie.m_arraySize];
		for ( int t_count = 0; t_count < t_pie.m_arraySize; t_count = t_count + 1) {
			String t_perc = t_p.p_PopString(bb_empty.g_emptyString);
			String t_tag = t_p.p_PopString(bb_empty.g_emptyString);
			t_pie.m_percentageTweaks[t_count] = c_TweakValueFloat.m_Get(t_perc, t_tag);
			t_pie.m_wedgeColours[t_count] = t_p.p_PopColour((c_GColour)null);
		}
		t_pie.m_initialized = false;
		t_pie.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_pie);
		t_p.p_Shelve();
		return 0;
	}
	
	public final void p_SetUpChart(c_Gel t_parent) {
		this.m_wedges = (new c_Stack26()).m_Stack_new();
		this.m_targetAngles = (new c_Stack15()).m_Stack_new();
		c_GTemplate t_rightWedge = c_GTemplate.createDisposable3("PieChartWedgeRight", 0, 0);
		c_GTemplate t_leftWedge = c_GTemplate.createDisposable3("PieChartWedgeLeft", 0, 0);
		c_Stack15 t_startAngles = (new c_Stack15()).m_Stack_new();
		c_Stack28 t_colours = (new c_Stack28()).m_Stack_new();
		int t_currentAngle = 0;
		for (int t_i = 0; t_i < (bb_std_lang.length(m_percentageTweaks)); t_i = t_i + 1) {
			float t_p = m_percentageTweaks[t_i].p_Output();
			// Percentages become whole degrees by truncation. For example, 25 gives 90 and 0.2
			// gives 0, and a zero-degree wedge is skipped entirely.
			int t_angle = (int) ((t_p / 100.0f) * 360.0f);
			if (t_angle != 0) {
				// Push start angle
				t_startAngles.p_Push45(t_currentAngle);
				// Move current angle on by the angle of this wedge
				t_currentAngle = t_currentAngle - t_angle;
				// Check whether it needs to be 2 wedges
				if (t_currentAngle < -180) {
					// Adding 540 maps the overshoot past -180 onto the 360 side. For example, a
					// start of -108 and a 144-degree wedge reach -252. This becomes a first part
					// from -108 to -180 and a second from 360 to 288, 72 degrees each. The colour
					// is pushed twice to cover both parts.
					t_currentAngle += 180;
					t_currentAngle += 360;
					// The wedge goes past -180, so split it into 2 wedges
					this.m_targetAngles.p_Push45(-180);
					t_startAngles.p_Push45(360);
					t_colours.p_Push84(m_wedgeColours[t_i]);
				}
				// Push new angle
				t_colours.p_Push84(m_wedgeColours[t_i]);
				this.m_targetAngles.p_Push45(t_currentAngle);
			}
		}
		// Now we have a list of start angles and target angles, create pie gadgets
		for (int t_i = this.m_targetAngles.p_Length2() - 1; t_i >= 0; t_i = t_i + -1) {
			c_GGadget t_wedge;
			// Non-negative targets belong to second halves on the 360 side and use the left
			// template; negative targets use the right one.
			if (this.m_targetAngles.p_Get6(t_i) >= 0) {
				t_wedge = t_leftWedge.p_CloneDurable();
			} else {
				t_wedge = t_rightWedge.p_CloneDurable();
			}
			int t_x = t_wedge.p_X();
			int t_y = t_wedge.p_Y();
			t_wedge.m_root.p_SetParent(t_parent);
			t_wedge.p_SetPosition2(t_x, t_y, true);
			t_wedge.p_SetElementColour2(1, ((new c_GColour()).initFromColour(t_colours.p_Get6(t_i))));
			t_wedge.p_SetElementAngle(1, t_startAngles.p_Get6(t_i));
			t_wedge.p_Hide();
			this.m_wedges.p_Insert8(0, t_wedge);
		}
		
		// Set the gadgets turning in order
		this.m_currentWedge = 0;
		// With no non-zero wedge there is nothing to show or turn.
		if (this.m_wedges.p_Length2() > 0) {
			this.m_currentAngle = (float)t_startAngles.p_Get6(this.m_currentWedge);
			this.m_wedges.p_Get6(this.m_currentWedge).p_Show();
		}
	}
	
	@Override
	public final int p_Update4(c_Gel t_ge) {
		if (!m_initialized) {
			p_SetUpChart(t_ge);
			m_initialized = true;
		} else {
			if (this.m_currentWedge >= this.m_wedges.p_Length2()) {
			} else {
				// Speed is in degrees per second, so 90 sweeps a quarter of the pie each second.
				this.m_currentAngle = this.m_currentAngle - (bb_timers.g_gameMSDelta * 0.001f * this.m_speed);
				// Overshoot is clamped to the target so each part ends exactly on its angle.
				// Without a split, that target equals the next part's start, so the sweep carries
				// straight on.
				if (this.m_currentAngle < this.m_targetAngles.p_Get6(this.m_currentWedge)) {
					this.m_currentAngle = (float)this.m_targetAngles.p_Get6(this.m_currentWedge);
					this.m_wedges.p_Get6(this.m_currentWedge).p_SetElementAngle(1, (int)m_currentAngle);
					this.m_currentWedge = this.m_currentWedge + 1;
					// Reaching -180 is followed by a jump to 360, the start angle pushed for the
					// second half of a split wedge.
					if (this.m_currentAngle == -180) {
						// Do the 2nd part of 2 wedge item
						this.m_currentAngle = (float)360;
					}
					if (this.m_currentWedge < this.m_wedges.p_Length2()) {
						this.m_wedges.p_Get6(this.m_currentWedge).p_Show();
					}				
				} else {
					this.m_wedges.p_Get6(this.m_currentWedge).p_SetElementAngle(1, (int)m_currentAngle);
				}
			}
		}
		return 0;
	}
}
