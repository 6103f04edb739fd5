/*
 * A float tweak value that registers itself in a tweak category through its first constructor and
 * writes itself as a "Var" entry, either as a readable line or appended to a builder. Bounds are
 * written only when min and max differ.
 */
package uk.seltedor.nsfc;

class c_GameVariable extends c_TweakValueFloat {

	public final c_GameVariable m_GameVariable_new(String t_cat, String t_ref) {
		super.m_TweakValueFloat_new2();
		// t_ref serves both as the map key and as the variable's name.
		c_Tweaks.m_GetOrAddCategory(t_cat).m_tweaks.p_Add(t_ref, this);
		m_name = t_ref;
		m_preallocated = true;
		return this;
	}

	public final c_GameVariable m_GameVariable_new2() {
		super.m_TweakValueFloat_new2();
		return this;
	}

	@Override
	public final c_TweakValue p_Clone() {
		// The copy uses the constructor that does not register, and it does not receive
		// m_displayName or m_ToolTip.
		c_GameVariable l_tv = new c_GameVariable().m_GameVariable_new2();
		l_tv.m_value = m_value;
		l_tv.m_scale = m_scale;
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
			return "   " + "Var" + ":(" + m_name + p_VersionString() + "," + m_displayName + "," + String.valueOf(m_value) + "," + String.valueOf(m_scale) + "," + String.valueOf(m_min) + "," + String.valueOf(m_max) + ")" + " " + "TT" + ":" + m_ToolTip;
		} else {
			return "   Var:(" + m_name + p_VersionString() + "," + m_displayName + "," + String.valueOf(m_value) + "," + String.valueOf(m_scale) + ") TT:" + m_ToolTip;
		}
	}

	@Override
	public final int p_SaveString2(c_StringBuilder t_buf) {
		// Codes 44, 41 and 10 are ',', ')' and newline. The double comma leaves the display-name
		// field empty, and no tooltip is written, unlike p_SaveString.
		t_buf.p_Append2(m_s_Var);
		t_buf.p_Append2(m_name);
		p_VersionString2(t_buf);
		t_buf.p_AppendChar(44);
		t_buf.p_AppendChar(44);
		t_buf.p_Append7(m_value);
		t_buf.p_AppendChar(44);
		t_buf.p_Append7(m_scale);
		if (m_min != m_max) {
			t_buf.p_AppendChar(44);
			t_buf.p_Append7(m_min);
			t_buf.p_AppendChar(44);
			t_buf.p_Append7(m_max);
		}
		t_buf.p_AppendChar(41);
		t_buf.p_AppendChar(10);
		return 0;
	}

	static String m_s_Var;

	c_GameVariable() { }
}
