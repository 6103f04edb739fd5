/*
 * Builds an animated line chart from '|'-separated value lists and draws it one segment at a time.
 * p_Parse reads the settings into a pooled instance and queues it. p_ImprintInstance copies those
 * settings onto the live instance and clears m_initialized. The first p_Update4 call then runs
 * p_CreateChart, which lays out every point and axis line, places the first point and starts the
 * first line. Each later call stretches the current line with a timer. When the timer reaches 1 it
 * drops the next point and starts the next line, until the last point is placed.
 */
package uk.seltedor.nsfc;

class c_AnimatedChartLine extends c_Doodad
{
	c_TweakValueString m_positionTweak = null;
	c_TweakValueString m_resultTweak = null;
	c_TweakValueString m_axisLabelTweak = null;
	String[] m_posValues = bb_empty.g_emptyStringArray;
	String[] m_resultValues = bb_empty.g_emptyStringArray;
	String[] m_axisLabels = bb_empty.g_emptyStringArray;
	String m_pointGadgName = bb_empty.g_emptyString;
	String m_lineGadgName = bb_empty.g_emptyString;
	c_GColour m_colour = null;
	float m_minY = 0.0f;
	float m_maxY = 0.0f;
	float m_speed = 0.0f;
	boolean m_ignoreLowZero = false;
	boolean m_initialized = false;
	float m_timer = 0.0f;
	int m_lowestPoint = -1;
	int m_highestPoint = -1;
	c_AnimatedChartPoint[] m_points = new c_AnimatedChartPoint[0];
	/**
	 * -2 keeps p_Update4 idle when fewer than two values exist, because p_CreateChart only resets
	 * it to 0 when there is a line to draw.
	 */
	int m_currentPoint = -2;
	int m_nextPoint = 0;
	/**
	 * Full length of the current segment in pixels; p_Update4 scales the line's x axis by m_timer
	 * times this value.
	 */
	float m_lineLength = 0.0f;
	c_GGadget m_currentLine = null;
	
	public c_AnimatedChartLine() { }
		
	static c_AnimatedChartLine m__inst_pool;
	public static c_AnimatedChartLine m__Inst_CreatePool() {
		return (new c_AnimatedChartLine()).m_AnimatedChartLine_new();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_AnimatedChartLine()).m_AnimatedChartLine_new();
	}
	
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_AnimatedChartLine t_inst = bb_std_lang.as(c_AnimatedChartLine.class, this.m_instance);
		t_inst.m_positionTweak = this.m_positionTweak;
		t_inst.m_resultTweak = this.m_resultTweak;
		t_inst.m_axisLabelTweak = this.m_axisLabelTweak;
		t_inst.m_posValues = this.m_posValues;
		t_inst.m_resultValues = this.m_resultValues;
		t_inst.m_axisLabels = this.m_axisLabels;
		t_inst.m_pointGadgName = this.m_pointGadgName;
		t_inst.m_lineGadgName = this.m_lineGadgName;
		t_inst.m_colour = this.m_colour;
		t_inst.m_minY = this.m_minY;
		t_inst.m_maxY = this.m_maxY;
		t_inst.m_speed = this.m_speed;
		t_inst.m_ignoreLowZero = this.m_ignoreLowZero;
		t_inst.m_initialized = false;
		return 0;
	}
	
	public static c_AnimatedChartLine m__Inst_Allocate() {
		c_AnimatedChartLine t_inst;
		// An alone pool has nothing shelved, so a fresh object is built; otherwise the first
		// pooled object has its flags cleared and is unlinked for reuse.
		if (c_AnimatedChartLine.m__inst_pool.p_Alone()) {
			t_inst = (c_AnimatedChartLine) c_AnimatedChartLine.m__inst_pool.p__Inst_Fact();
		} else {
			c_AnimatedChartLine.m__inst_pool.m_nxt.m__flags = 0;
			t_inst = (c_AnimatedChartLine) c_AnimatedChartLine.m__inst_pool.m_nxt.p_Remove3();
		}
		return t_inst;
	}
	
	public final c_AnimatedChartLine m_AnimatedChartLine_new() {
		super.m_Doodad_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String t_word) {
		// The tuple is read in a fixed order: two strings for the position tweak, the point and
		// line gadget names, the colour, minY, maxY, speed (default 1), the low-zero flag, then
		// two strings each for the axis-label and result tweaks.
		c_Phrase t_p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents() ;
		c_AnimatedChartLine t_acl = c_AnimatedChartLine.m__Inst_Allocate();
		t_acl.p_SetAllFlags(c_Language.m_Flags);
		t_acl.m_positionTweak = c_TweakValueString.m_Get(t_p.p_PopString(bb_empty.g_emptyString), t_p.p_PopString(bb_empty.g_emptyString));
		t_acl.m_pointGadgName = t_p.p_PopString("AnimatedChartPoint");
		t_acl.m_lineGadgName = t_p.p_PopString("AnimatedChartLine");
		t_acl.m_colour = t_p.p_PopColour((new c_GColour()).initEmpty());
		t_acl.m_minY = t_p.p_PopFloat(0.0f);
		t_acl.m_maxY = t_p.p_PopFloat(0.0f);
		t_acl.m_speed = t_p.p_PopFloat(1.0f);
		t_acl.m_ignoreLowZero = t_p.p_PopBool(false);
		t_acl.m_axisLabelTweak = c_TweakValueString.m_Get(t_p.p_PopString(bb_empty.g_emptyString), t_p.p_PopString(bb_empty.g_emptyString));
		t_acl.m_resultTweak = c_TweakValueString.m_Get(t_p.p_PopString(bb_empty.g_emptyString), t_p.p_PopString(bb_empty.g_emptyString));
		t_acl.m_initialized = false;
		t_acl.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_acl);
		t_p.p_Shelve();
		return 0;
	}
	
	public final void p_CreateAxisLine(c_Gel t_parent, float t_x, String t_label) {
		c_GTemplate t_template = c_GTemplate.createDisposable3("ChartXAxis", 0, 0);
		c_GGadget t_axisLine = t_template.p_CloneDurable();
		t_axisLine.m_root.p_SetParent(t_parent);
		t_axisLine.p_SetPosition2(t_x, t_parent.p_Height(), true);
		// Anchored on the parent's bottom edge, a height of minus the parent's height spans the
		// axis line up to the top edge.
		t_axisLine.p_SetElementHeight(0, -t_parent.p_Height());
		c_GGadget t_bottomLabel = t_axisLine.p_CreateDisposableSubGadget("ChartXAxisBottomLabel", 0, 0);
		t_bottomLabel.p_SetText(t_label);
	}
	
	public final void p_CreatePoint3(c_Gel t_parent, c_AnimatedChartPoint t_p, int t_id) {
		c_GTemplate t_template = c_GTemplate.createDisposable3(m_pointGadgName, 0, 0);
		c_GGadget t_point = t_template.p_CloneDisposable();
		t_point.m_root.p_SetParent(t_parent);
		t_point.p_SetPosition2(t_p.x, t_p.y, true);
		t_point.p_SetElementColour2(0, m_colour);
		t_point.p_Var("id").p_Set18(t_id);
	}
	
	public final c_GGadget p_CreateLine2(c_Gel t_parent, c_AnimatedChartPoint t_p1, c_AnimatedChartPoint t_p2, int t_id) {
		c_GTemplate t_template = c_GTemplate.createDisposable3(m_lineGadgName, 0, 0);
		c_GGadget t_line = t_template.p_CloneDurable();
		t_line.m_root.p_SetParent(t_parent);
		t_line.p_SetPosition2(t_p1.x, t_p1.y, true);
		t_line.p_SetElementColour2(0, m_colour);
		t_line.p_Var("id").p_Set18(t_id);
		// Kept for p_Update4, which grows the line from scale 0 to this length as the timer goes
		// from 0 to 1.
		m_lineLength = bb_math3.g_GetDistance(t_p1.x, t_p1.y, t_p2.x, t_p2.y);
		// Rotate the line so that it points from p1 towards p2
		t_line.p_SetAngle((float) (Math.atan2((float)(t_p2.x - t_p1.x), (float)(t_p2.y - t_p1.y)) * bb_std_lang.R2D) - 90.0f);
		return t_line;
	}
	
	public final void p_CreateChart(c_Gel t_parent) {
		m_timer = 0.0f;
		// Chart the data
		if (bb_std_lang.length(m_posValues) == 0) {
			m_posValues = bb_std_lang.split(m_positionTweak.p_OutputString(), "|");
		}
		// Chart the results
		if (bb_std_lang.length(m_resultValues) == 0) {
			if (m_resultTweak != null) {
				m_resultValues = bb_std_lang.split(m_resultTweak.p_OutputString(), "|");
			}
		}
		if (bb_std_lang.length(m_axisLabels) == 0) {
			if (m_axisLabelTweak != null) {
				m_axisLabels = bb_std_lang.split(m_axisLabelTweak.p_OutputString(), "|");				
			}
		}
		int t_numValues = bb_std_lang.length(m_posValues);
		// With more than one value there is a line to draw
		if (t_numValues > 1) {
			// Get the distance between each point on the x-axis
			float t_xStep = t_parent.p_Width() / (t_numValues - 1);
			m_lowestPoint = -1; m_highestPoint = -1;
			// Create point array
			this.m_points = new c_AnimatedChartPoint[t_numValues];
			int t_lowestPointY = 0;
			int t_highestPointY = 0; 
			float t_range = bb_math2.g_Abs2(m_maxY - m_minY);
			for (int t_i = 0; t_i < t_numValues; t_i = t_i + 1) {
				// Parse the value for this point
				float t_y = c_MathUtils.m_ParseFloat(m_posValues[t_i], 0);
				// The raw value is truncated before the low-zero offset, so the point stores what
				// was entered, not the shifted value.
				int t_val = (int) t_y; // Save the value for later
				if (m_ignoreLowZero) {
					t_y -= 1.0f;
				}
				
				// The lowest point only takes non-negative (shifted) values, while the highest
				// point takes any value.
				if (m_lowestPoint < 0 || t_lowestPointY > t_y) {
					if (t_y >= 0) {
						t_lowestPointY = (int) t_y;
						m_lowestPoint = t_i;
					}
				}
				if (m_highestPoint < 0 || t_highestPointY < t_y) {
					t_highestPointY = (int) t_y;
					m_highestPoint = t_i;
				}
				
				// The value is offset by the lower bound of the range and divided by its size. With
				// a range of 0 to 10, a value of 5 gives 0.5.
				t_y = (t_y - Math.min(m_minY, m_maxY)) / t_range;
				// With maxY below minY the scale is flipped. For example, min 10 and max 0 turn a
				// value of 2 into 0.8 instead of 0.2.
				if (m_maxY < m_minY) {
					t_y = 1.0f - t_y;
				}
				int t_res = 0;
				if (t_i < bb_std_lang.length(m_resultValues)) {
					t_res = (int) c_MathUtils.m_ParseFloat(m_resultValues[t_i], 0);
				}
				
				// Screen y grows downward, so a normalized 1 maps to y 0 (the top) and 0 maps to
				// the parent's height. Results default to 0 where the result list is shorter.
				this.m_points[t_i] = (new c_AnimatedChartPoint()).m_AnimatedChartPoint_new( (int) ((float)t_i * t_xStep),(int) (t_parent.p_Height() - (t_y * t_parent.p_Height())), t_val, t_res);
				// Create axis line
				String t_labelText = bb_empty.g_emptyString;
				if (t_i < bb_std_lang.length(m_axisLabels)) {
					t_labelText = m_axisLabels[t_i];
				}
				p_CreateAxisLine(t_parent, (float)t_i * t_xStep, t_labelText);
			}
			// Create each point and line in turn
			this.m_currentPoint = 0;
			this.m_nextPoint = 1;
			// Create the 1st point
			p_CreatePoint3(t_parent, this.m_points[0], 0);
			// Create the first line
			this.m_currentLine = p_CreateLine2(t_parent, this.m_points[this.m_currentPoint], this.m_points[this.m_nextPoint], this.m_currentPoint);
		}
	}
	
	@Override
	public final int p_Update4(c_Gel t_ge) {
		if (!m_initialized) {
			p_CreateChart(t_ge);
			m_initialized = true;
		} else {
			if (m_currentPoint < 0 || m_currentPoint >= bb_std_lang.length(m_points) - 1) {
			} else {
			
			// Speed is in segments per second. At speed 2 with a 16 ms frame the timer gains
			// 0.032, so a segment takes about 31 frames.
			m_timer = bb_math2.g_Clamp2(m_timer + (bb_timers.g_gameMSDelta * 0.001f * m_speed), 0.0f, 1.0f);
			this.m_currentLine.m_root.m_trans.setScale(m_timer * m_lineLength, 1.0f);
			// On reaching 1 the timer restarts, the point at the end of the line is placed, and a
			// new line is only started if a point remains after it.
			if (m_timer >= 1.0f) {
				m_timer = 0.0f;
				p_CreatePoint3(t_ge, this.m_points[this.m_nextPoint], this.m_nextPoint);
				this.m_currentPoint = this.m_nextPoint;
				this.m_nextPoint += 1;
				if (this.m_currentPoint < bb_std_lang.length(m_points) - 1) {
					this.m_currentLine = p_CreateLine2(t_ge, this.m_points[this.m_currentPoint], this.m_points[this.m_nextPoint], this.m_currentPoint);
				} 
			}
			}
		}
		return 0;
	}
}
