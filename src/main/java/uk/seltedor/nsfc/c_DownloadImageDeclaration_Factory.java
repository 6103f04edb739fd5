/*
 * Parses an image declaration and registers it in DownloadImageManager under its name, where
 * download commands later look it up.
 */
package uk.seltedor.nsfc;

class c_DownloadImageDeclaration_Factory extends c_SceneFactory{
	public c_DownloadImageDeclaration_Factory() {
	}
	public final c_DownloadImageDeclaration_Factory m_DownloadImageDeclaration_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_keyword_imageName){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p2=t_p.p_PopTupleContents();
		// Pop order fixes argument order: name, atlas key, fuse key, frame count (default 1),
		// flags, colour, then X, Y, W and H, each defaulting to the -10000 unset value.
		String t_imageName=t_p2.p_PopString(bb_empty.g_emptyString);
		DownloadImageDefinition t_dl=new DownloadImageDefinition().init();
		t_dl.altAtlasKey=t_p2.p_PopString(bb_empty.g_emptyString);
		t_dl.fuseKey=t_p2.p_PopString(bb_empty.g_emptyString);
		t_dl.frameCount=t_p2.p_PopInt(1);
		t_dl.flags=t_p2.p_PopInt(c_Image.m_DefaultFlags);
		t_dl.overrideColour=t_p2.p_PopColour(null);
		t_dl.overrideX=t_p2.p_PopFloat(-10000.0f);
		t_dl.overrideY=t_p2.p_PopFloat(-10000.0f);
		t_dl.overrideW=t_p2.p_PopFloat(-10000.0f);
		t_dl.overrideH=t_p2.p_PopFloat(-10000.0f);
		DownloadImageManager.addDefinition(t_imageName,t_dl);
		t_p2.p_Shelve();
		return 0;
	}
}
