/*
 * Parsed doodad that, on each update, puts a stored string into the text element named by an
 * external reference on the rendering screen. p_Parse pops the reference, then the text, localises
 * the text when the parsing instance was built as localised, reads caveats and appends a pooled
 * instance to the current doodad gel. p_ImprintInstance copies the reference, text and flag to the
 * instance.
 */
package uk.seltedor.nsfc;

class c_SetText extends c_Doodad {
	static c_SetText m__inst_pool;

	boolean m_localised = false;
	String m_text = bb_empty.g_emptyString;
	String m_externalref = bb_empty.g_emptyString;

	/**
	 * The flag set here only affects parsing done through this object, not the instances it
	 * stores.
	 */
	public final c_SetText m_SetText_new(boolean localised) {
		super.m_Doodad_new();
		this.m_localised = localised;
		return this;
	}
	
	public final c_SetText m_SetText_new2() {
		super.m_Doodad_new();
		return this;
	}

	public static c_SetText m__Inst_CreatePool() {
		return new c_SetText().m_SetText_new2();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_SetText().m_SetText_new2();
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_SetText t = bb_std_lang.as(c_SetText.class, m_instance);
		t.m_text = m_text;
		t.m_externalref = m_externalref;
		t.m_localised = m_localised;
		return 0;
	}

	public static c_SetText m__Inst_Allocate() {
		if (m__inst_pool.p_Alone()) {
			return (c_SetText)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_SetText)m__inst_pool.m_nxt.p_Remove3();
	}
	
	@Override
	public final int p_Parse(String fileType) {
		c_SetText scriptToStore = c_SetText.m__Inst_Allocate();
		scriptToStore.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		
		scriptToStore.m_externalref = p.p_PopString(bb_empty.g_emptyString);
		scriptToStore.m_text = p.p_PopString(bb_empty.g_emptyString);
		// The flag is read from the parser object, not from scriptToStore, so a parser built with
		// true localises every text it reads.
		if(m_localised) {
			scriptToStore.m_text = c_GUIInterface.get().getText(scriptToStore.m_text);
		}

		scriptToStore.p_ParseCaveats();

		c_Doodad.m_gelForDoodads().p_AppendDoodad(scriptToStore);
		p.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel g) {
		// The element is looked up on every update; a missing element or one that is not a text
		// gel leaves nothing changed.
		c_GelText textGel = bb_std_lang.as(c_GelText.class, c_GScreen.m_rendering.getGraphicalElement(m_externalref));

		if (textGel != null) {
			textGel.p_SetText(this.m_text);
		}
		
		return 0;
	}
}
