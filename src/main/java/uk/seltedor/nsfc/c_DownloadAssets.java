/*
 * Script command that asks for a catalogue's assets to be downloaded. Parse reads a catalogue
 * name, an overwrite flag and a progress value, registers the catalogue with the tweak listener
 * and appends a pooled node to the doodad gel. Update4 marks the catalogue as requesting assets
 * and passes the three values to the catalogue manager.
 */
package uk.seltedor.nsfc;

class c_DownloadAssets extends c_Doodad{
    static c_DownloadAssets m__inst_pool;

	String m_catName;
	boolean m_overwrite;
	float m_progress;
	public c_DownloadAssets() {
		m_catName = bb_empty.g_emptyString;
		m_overwrite = false;
		m_progress = 0.0f;
	}
	public final c_DownloadAssets m_DownloadAssets_new(){
		super.m_Doodad_new();
		return this;
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_DownloadAssets().m_DownloadAssets_new();
	}
	public static c_DownloadAssets m__Inst_CreatePool(){
		return new c_DownloadAssets().m_DownloadAssets_new();
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_DownloadAssets t_z=bb_std_lang.as(c_DownloadAssets.class,m_instance);
		t_z.m_catName=m_catName;
		t_z.m_overwrite=m_overwrite;
		t_z.m_progress=m_progress;
		return 0;
	}

	public static c_DownloadAssets m__Inst_Allocate(){
		c_DownloadAssets t_z;
		if(m__inst_pool.p_Alone()){
			t_z=(c_DownloadAssets)m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			t_z=(c_DownloadAssets)m__inst_pool.m_nxt.p_Remove3();
		}
		return t_z;
	}

	public final int p_Parse(String t_keyword){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p=c_Phrase.m_parsed.p_PopTupleContents();
        c_DownloadAssets t_z = m__Inst_Allocate();
		// Adding bit 2 makes Pump2 clear bit 1 after the first Update4, so the request goes out
		// once per arming.
		t_z.p_SetAllFlags(c_Language.m_Flags|2);
		t_z.m_catName=t_p.p_PopString(bb_empty.g_emptyString);
		t_z.m_overwrite=t_p.p_PopBool(false);
		// Defaults apply when the tuple runs short: empty name, no overwrite, progress 50.
		t_z.m_progress=t_p.p_PopFloat(50.0f);
		c_TweakCataloguesListener.m_Get().p_RegisterTweakOnce(t_z.m_catName);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_z);
		t_p.p_Shelve();
		return 0;
	}

	public final int p_Update4(c_Gel t_geTarget){
		c_TweakCataloguesListener.m_Get().p_SetTweakRequestAssets(m_catName);
		c_CatalogueManager.m_Get().p_DownloadAssets(m_catName, m_overwrite, m_progress);
		return 0;
	}
}
