/*
 * A drill line drawn on the training pitch. It is registered in the shared training-object list
 * and checked against the ball on each update. When the active ball's movement since the last
 * update crosses a live gate line, the gate plays a sound, leaves the list and hands activity to
 * the next gate. Red "FF0000" lines never react. A finish line reacts only once it is the last
 * line left in the list.
 */
package uk.seltedor.nsfc;

class c_TTrainingLine extends c_TTrainingObject {

	int m_x2 = 0;
	int m_y2 = 0;
	String m_colour = "";
	boolean m_finishline = false;
	c_TMyPoint m_pactual2 = null;

	public static int m_ActivateNextLine() {
		c_Enumerator20 it;
		Object tmpObj;
		boolean activ = false;
		it = c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			tmpObj = it.p_NextObject();
			// Only the first green or cyan line in list order is made live; later ones are put to
			// sleep. Blue "0000FF" lines are left as they are.
			if (bb_std_lang.as(c_TTrainingLine.class, tmpObj) != null) {
				if (bb_std_lang.as(c_TTrainingLine.class, tmpObj).m_colour.compareTo("00FF00") == 0 || bb_std_lang.as(c_TTrainingLine.class, tmpObj).m_colour.compareTo("00FFFF") == 0) {
					if (activ == true) {
						bb_std_lang.as(c_TTrainingLine.class, tmpObj).m_alive = 0;
					} else {
						activ = true;
						bb_std_lang.as(c_TTrainingLine.class, tmpObj).m_alive = 1;
					}
				}
			}
		}

		return 0;
	}

	public static int m_Count() {
		c_Enumerator20 it;
		Object tmpObj;
		int cnt = 0;
		it = c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			tmpObj = it.p_NextObject();
			// Counts every line still in the shared list, live or not.
			if (bb_std_lang.as(c_TTrainingLine.class, tmpObj) != null) {
				cnt = cnt + 1;
			}
		}

		return cnt;
	}

	public static c_TTrainingLine m_Create(int _x, int _y, int _x2, int _y2, String _colour, boolean _finishLine) {
		bb_various.g_Applog("Create:TTrainingLine");
		c_TTrainingLine ln = new c_TTrainingLine().m_TTrainingLine_new();
		ln.m_alive = 1;
		ln.m_x = _x;
		ln.m_y = _y;
		ln.m_x2 = _x2;
		ln.m_y2 = _y2;
		ln.m_colour = _colour;
		ln.m_finishline = _finishLine;
		// Both endpoint holders are created, but the coordinates are stored in m_x/m_y and
		// m_x2/m_y2.
		ln.m_pactual2 = new c_TMyPoint().m_TMyPoint_new();

		return ln;
	}

	public final c_TTrainingLine m_TTrainingLine_new() {
		super.m_TTrainingObject_new();
		return this;
	}

	public final int p_CheckSplit() {
		if (this.m_alive == 0) {
			return 0;
		}

		if (bb_class_matchenginesoccer.g_activeball.m_alive == false) {
			return 0;
		}

		// The finish line stays inert while any other line remains in the list.
		if (this.m_finishline && c_TTrainingLine.m_Count() > 1) {
			return 0;
		}

		if (this.m_colour.compareTo("FF0000") == 0) {
			return 0;
		}

		// did the ball cross this line since the last update
		if (bb_various.g_Lines_IntersectTmp(this.m_x, this.m_y, this.m_x2, this.m_y2,
				bb_class_matchenginesoccer.g_activeball.m_oldx, bb_class_matchenginesoccer.g_activeball.m_oldy,
				bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y).m_intercept != 0) {
			this.p_KillMe();
		}

		return 0;
	}

	@Override
	public final int p_Clear() {
		// Removes only the first occurrence of this line from the shared list.
		c_TTrainingObject.m_glist.p_RemoveFirst8(this);
		return 0;
	}

	public final int p_KillMe() {
		// Red lines are kept when crossed; green, blue and cyan gates are removed.
		if (this.m_colour.compareTo("FF0000") == 0) {
			// do nothing;
		} else if (this.m_colour.compareTo("00FF00") == 0 || this.m_colour.compareTo("0000FF") == 0 || this.m_colour.compareTo("00FFFF") == 0) {
			// gate hit: remove it and activate the next one
			bb_data_sounds.g_PostSound(c_AudioData_Training.m_CONE_SPLIT);

			this.p_Clear();
			c_TTrainingLine.m_ActivateNextLine();

		}

		return 0;
	}

	@Override
	public final int p_Update2() {
		if (this.m_alive == 0) {
			return 0;
		}
		this.p_CheckSplit();
		// The alpha pulses in a triangle wave over two seconds. Millisecs modulo 2000, scaled by
		// 0.001, gives 0 to 2, and values above 1 are folded back: 1500 ms gives 1.5, then 0.5.
		this.m_alph = (bb_app.g_Millisecs() % 2000) * 0.001f;
		if (this.m_alph > 1) {
			this.m_alph = 2 - this.m_alph;
		}

		return 0;
	}
}
