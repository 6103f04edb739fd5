/*
 * Parsed doodad that, on each update, writes a stored value into a tweak found by section and key.
 * p_Parse looks the tweak up at parse time and uses its type to decide what to pop next: a float
 * for float tweaks, or a string for string and colour tweaks. p_Update4 writes the value back by
 * the same type test, and p_Shelve drops the tweak reference.
 */
package uk.seltedor.nsfc;

class c_SetTweak extends c_Doodad {
	static c_SetTweak m__inst_pool;

	float m_value_float = 0.0f;
	String m_value_string = bb_empty.g_emptyString;
	/**
	 * Null when no tweak matches the section and key; updates then do nothing.
	 */
	c_TweakValue m_tweak = null;
	
	public final c_SetTweak m_SetTweak_new() {
		super.m_Doodad_new();
		return this;
	}

	public static c_SetTweak m__Inst_CreatePool() {
		return new c_SetTweak().m_SetTweak_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_SetTweak().m_SetTweak_new();
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_SetTweak t = bb_std_lang.as(c_SetTweak.class, m_instance);
		t.m_value_float = m_value_float;
		t.m_value_string = m_value_string;
		t.m_tweak = m_tweak;
		return 0;
	}

	@Override
	public final int p_Shelve() {
		super.p_Shelve();
		m_tweak = null;
		return 0;
	}
	
	public static c_SetTweak m__Inst_Allocate() {
		if (m__inst_pool.p_Alone()) {
			return (c_SetTweak)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_SetTweak)m__inst_pool.m_nxt.p_Remove3();
	}
	
	@Override
	public final int p_Parse(String fileType) {
		c_SetTweak tweakToStore = c_SetTweak.m__Inst_Allocate();
		tweakToStore.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		String section = p.p_PopString(bb_empty.g_emptyString);
		String key = p.p_PopString(bb_empty.g_emptyString);
		
		// The lookup happens once, at parse time, so the stored reference is reused on every
		// update.
		c_TweakValue tFound = c_TweakValue.m_Get(section, key);
		
		tweakToStore.m_tweak = tFound;

		// When the tweak is null or of any other type, no value is popped and both stored values
		// stay at their defaults.
		if(bb_std_lang.as(c_TweakValueFloat.class, tFound) != null) {
			float fValue = p.p_PopFloat(0.0f);
			
			tweakToStore.m_value_float = fValue;
		} else if(bb_std_lang.as(c_TweakValueString.class, tweakToStore.m_tweak) != null || bb_std_lang.as(c_TweakValueColour.class, tweakToStore.m_tweak) != null) {
			String sValue = p.p_PopString(bb_empty.g_emptyString);
			
			tweakToStore.m_value_string = sValue;
		}		

		tweakToStore.p_ParseCaveats();

		c_Doodad.m_gelForDoodads().p_AppendDoodad(tweakToStore);
		p.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel g) {
		if (m_tweak == null) {
			return 0;
		}
		
		if (bb_std_lang.as(c_TweakValueFloat.class, m_tweak) != null) {
			bb_std_lang.as(c_TweakValueFloat.class, m_tweak).m_value = m_value_float;
		} else if (bb_std_lang.as(c_TweakValueString.class, m_tweak) != null) {
			bb_std_lang.as(c_TweakValueString.class, m_tweak).m_value = m_value_string;
		} else if(bb_std_lang.as(c_TweakValueColour.class, m_tweak) != null) {
			// Colour tweaks are set by parsing the stored string, passing 0 and -1 as the
			// remaining arguments.
			bb_std_lang.as(c_TweakValueColour.class, m_tweak).m_col.p_SetFromString(m_value_string, 0, -1);
		}

		return 0;
	}
}
