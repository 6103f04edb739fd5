package uk.seltedor.nsfc;

class c_DownloadImageDeclaration_Factory extends c_SceneFactory{
	public c_DownloadImageDeclaration_Factory() {
	}
	public final c_DownloadImageDeclaration_Factory m_DownloadImageDeclaration_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	/**
	 * Tuple order is image name, alt atlas key, fuse key, frame count (default 1), image flags,
	 * colour, then x, y, w, h. Omitted coordinates default to -10000, which c_DownloadImage treats
	 * as no override.
	 */
	public final int p_Parse(String t_keyword_imageName){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p2=t_p.p_PopTupleContents();
		String t_imageName=t_p2.p_PopString(bb_empty.g_emptyString);
		c_DownloadImageDefinition t_dl=new c_DownloadImageDefinition().m_DownloadImageDefinition_new();
		t_dl.m_altAtlasKey=t_p2.p_PopString(bb_empty.g_emptyString);
		t_dl.m_fuseKey=t_p2.p_PopString(bb_empty.g_emptyString);
		t_dl.m_frameCount=t_p2.p_PopInt(1);
		t_dl.m_flags=t_p2.p_PopInt(c_Image.m_DefaultFlags);
		t_dl.m_overrideColour=t_p2.p_PopColour(null);
		t_dl.m_overrideX=t_p2.p_PopFloat(-10000.0f);
		t_dl.m_overrideY=t_p2.p_PopFloat(-10000.0f);
		t_dl.m_overrideW=t_p2.p_PopFloat(-10000.0f);
		t_dl.m_overrideH=t_p2.p_PopFloat(-10000.0f);
		c_DownloadImageManager.m_AddDefinition(t_imageName,t_dl);
		t_p2.p_Shelve();
		return 0;
	}
}
