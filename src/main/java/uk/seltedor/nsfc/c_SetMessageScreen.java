/*
 * Parsed doodad that names a screen and, when updated, writes that name into a static shared by
 * every instance. p_Parse reads one string from the tuple, then its caveats, and appends a pooled
 * instance to the current doodad gel. Because the field is shared, the most recently updated
 * instance decides the value.
 */
package uk.seltedor.nsfc;

class c_SetMessageScreen extends c_Doodad {
	static c_SetMessageScreen m__inst_pool;

	/**
	 * Static, so all instances read and overwrite the same value.
	 */
	static String m_messageScreen;

	String m_screen = bb_empty.g_emptyString;

	public final c_SetMessageScreen m_SetMessageScreen_new() {
		super.m_Doodad_new();
		return this;
	}

	public static c_SetMessageScreen m__Inst_CreatePool() {
		return new c_SetMessageScreen().m_SetMessageScreen_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_SetMessageScreen().m_SetMessageScreen_new();
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_SetMessageScreen t = bb_std_lang.as(c_SetMessageScreen.class, m_instance);
		t.m_screen = m_screen;
		return 0;
	}

	/**
	 * Reuses the entry after the pool head unless the pool is alone, in which case a fresh
	 * instance is built.
	 */
	public static c_SetMessageScreen m__Inst_Allocate() {
		if (m__inst_pool.p_Alone()) {
			return (c_SetMessageScreen)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_SetMessageScreen)m__inst_pool.m_nxt.p_Remove3();
	}
	
	@Override
	public final int p_Parse(String fileType) {
		c_SetMessageScreen script1 = c_SetMessageScreen.m__Inst_Allocate();
		script1.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		
		script1.m_screen = p.p_PopString(bb_empty.g_emptyString);

		// Caveats are parsed after the screen string, so they follow it in the tuple.
		script1.p_ParseCaveats();

		c_Doodad.m_gelForDoodads().p_AppendDoodad(script1);
		p.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel g) {
		c_SetMessageScreen.m_messageScreen = m_screen;
		
		return 0;
	}
}
