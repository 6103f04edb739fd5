/*
 * Scene-factory entry that builds a shader-switch gel carrying a shader name and appends it to the
 * screen being built.
 */
package uk.seltedor.nsfc;

class c_SetShader_Factory extends c_SceneFactory {

	public final c_SetShader_Factory m_SetShader_Factory_new() {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String fileType) {
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		
		c_SceneFactory.m_workTrans.p_SetIdentity();
		c_GelSetShader gSetShader = c_GelSetShader.m__Inst_Allocate();
		gSetShader.m_shader = p.p_PopString(bb_empty.g_emptyString);
		
		// The work transform is reset to identity and then inverse-concatenated with the top
		// origin, so the gel is given the inverse of the current origin.
		c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		gSetShader.m_trans.p_Clone3(c_SceneFactory.m_workTrans);

		c_SceneFactory.m_AppendToScreen(gSetShader);

		p.p_Shelve();
		
		return 0;
	}

}
