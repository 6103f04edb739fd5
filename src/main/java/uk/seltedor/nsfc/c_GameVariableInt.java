/*
 * An integer tweak value that registers in a tweak category through its first constructor and
 * writes itself as an "IVar" entry, as a readable line with display name and tooltip or compactly
 * into a builder. Unlike the float variant it has no scale.
 */
package uk.seltedor.nsfc;

class c_GameVariableInt extends c_TweakValueInt {

	public final c_GameVariableInt m_GameVariableInt_new(String t_cat, String t_ref) {
		super.m_TweakValueInt_new2();
		c_Tweaks.m_GetOrAddCategory(t_cat).m_tweaks.p_Add(t_ref, this);
		m_name = t_ref;
		m_preallocated = true;
		return this;
	}

	public final c_GameVariableInt m_GameVariableInt_new2() {
		super.m_TweakValueInt_new2();
		return this;
	}

	@Override
	public final c_TweakValue p_Clone() {
		// The clone is built without registering and copies neither m_displayName nor m_ToolTip.
		c_GameVariableInt l_tv = new c_GameVariableInt().m_GameVariableInt_new2();
		l_tv.m_value = m_value;
		l_tv.m_min = m_min;
		l_tv.m_max = m_max;
		l_tv.m_name = m_name;
		l_tv.m_version = m_version;
		l_tv.m_saveLocally = m_saveLocally;
		return l_tv;
	}

	@Override
	public final String p_SaveString() {
		if (m_min != m_max) {
			return "   " + "IVar" + ":(" + m_name + p_VersionString() + "," + m_displayName + "," + String.valueOf(m_value) + "," + String.valueOf(m_min) + "," + String.valueOf(m_max) + ")" + " " + "TT" + ":" + m_ToolTip;
		} else {
			return "   " + "IVar" + ":(" + m_name + p_VersionString() + "," + m_displayName + "," + String.valueOf(m_value) + ")" + " " + "TT" + ":" + m_ToolTip;
		}
	}

	@Override
	public final int p_SaveString2(c_StringBuilder t_buf) {
		// Writes prefix, name and version, then ",," for an empty display name, then the value;
		// ",min,max" follows only when they differ, e.g. value 5 with bounds 0 and 10 ends
		// ",,5,0,10)" and a newline.
		t_buf.p_Append2(m_s_IVar);
		t_buf.p_Append2(m_name);
		p_VersionString2(t_buf);
		t_buf.p_AppendChar(44);
		t_buf.p_AppendChar(44);
		t_buf.p_Append(m_value);
		if (m_min != m_max) {
			t_buf.p_AppendChar(44);
			t_buf.p_Append(m_min);
			t_buf.p_AppendChar(44);
			t_buf.p_Append(m_max);
		}
		t_buf.p_AppendChar(41);
		t_buf.p_AppendChar(10);
		return 0;
	}

	static String m_s_IVar;

	c_GameVariableInt() { }
}
