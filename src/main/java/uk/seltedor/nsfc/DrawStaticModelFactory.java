/*
 * Builds a static-model draw node. The first tuple entry is read as a temporary expression whose
 * start and end offsets select the model from the current phrase line, and the second entry is the
 * texture image.
 */
package uk.seltedor.nsfc;

class DrawStaticModelFactory extends c_SceneFactory
{
	public final DrawStaticModelFactory init()
	{
		super.m_SceneFactory_new();
		return(this);
	}

	/**
	 * DrawStaticModel(modelref, image)
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase parsed = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelDrawStaticModel quad = c_GelDrawStaticModel.m__Inst_Allocate();	
		c_EX_TempExp tmpExp = bb_std_lang.as(c_EX_TempExp.class, parsed.p_PopTempParameter(null));
		quad.m_model = c_StaticModel.m_mapGetRange(c_Phrase.m_line, tmpExp.m_s, tmpExp.m_e);
		quad.m_source = parsed.p_PopImage(null);
		if (quad.m_source == null)
		{
			// A missing texture is only logged; the node is still appended without one.
			bb_std_lang.print("NULL TEXTURE ON STATIC MODEL : " + tmpExp.p_AsString());
		}
		m_AppendToScreen(quad);
		parsed.p_Shelve();
		return(0);
	}
}
