/*
 * Handles a parsed request for a catalogue by name. Parse takes an instance from the pool, reads
 * the name from the phrase tuple, registers it once with the tweak catalogues listener and appends
 * it to the doodad gel. On each update the instance marks that name as the tweak request catalogue
 * and asks the catalogue manager for it.
 */
package uk.seltedor.nsfc;

class c_RequestCatalogue extends c_Doodad {
	
	static c_RequestCatalogue m__inst_pool;
	String m_catName = bb_empty.g_emptyString;
	
	public final c_RequestCatalogue m_RequestCatalogue_new () {
		super.m_Doodad_new();
		return this;
	}
	
	public static c_RequestCatalogue m__Inst_CreatePool() {
		return (new c_RequestCatalogue().m_RequestCatalogue_new());
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_RequestCatalogue().m_RequestCatalogue_new());
	}
	
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		// Copying catName makes every imprinted instance request the same catalogue.
		bb_std_lang.as(c_RequestCatalogue.class, m_instance).m_catName = m_catName;
		return 0;
	}
	

	/**
	 * Reuses the link after the pool head when the pool holds others, clearing its flags; with the
	 * head alone, a new instance is built.
	 */
	public static c_RequestCatalogue m__Inst_Allocate() {
		c_RequestCatalogue i = m__inst_pool;
		if (i.p_Alone()) {
			return (c_RequestCatalogue) i.p__Inst_Fact();
		}
		i.m_nxt.m__flags = 0;
		return  (c_RequestCatalogue) i.m_nxt.p_Remove3();
	}
	
	@Override
	public final int p_Parse(String n) {
		c_RequestCatalogue trq = m__Inst_Allocate();
		trq.p_SetAllFlags(c_Language.m_Flags | 2);
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		trq.m_catName = p.p_PopString(bb_empty.g_emptyString);
		c_TweakCataloguesListener.m_Get().p_RegisterTweakOnce(trq.m_catName);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(trq);
		// The phrase is shelved only after the name has been popped from it.
		p.p_Shelve();
	
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel ge) {
		//Issues a request to CatalogueManager for the catalogue assigned to this tweak request
		bb_std_lang.print("Update for RequestCatalogue: " + m_catName);
		c_TweakCataloguesListener.m_Get().p_SetTweakRequestCatalogue(m_catName);
		c_CatalogueManager.m_Get().p_RequestCatalogue(m_catName);
		return 0;
	}
}
