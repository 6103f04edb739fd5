/*
 * Builds an animated-model draw node from a buffered tuple holding a model buffer name and a
 * texture image, and appends it through m_AppendToScreen.
 */
package uk.seltedor.nsfc;

class DrawAnimModelFactory extends c_SceneFactory
{
	public final DrawAnimModelFactory init()
	{
		super.m_SceneFactory_new();
		return(this);
	}

	/**
	 * DrawAnimModel("Buffer", textureparam)
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase parsed = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelDrawAnimModel quad = c_GelDrawAnimModel.m__Inst_Allocate();
		quad.m_buffer = c_ModelBuffer.m_Get(parsed.p_PopString(bb_empty.g_emptyString));
		quad.m_texture = parsed.p_PopImage(null);
		m_AppendToScreen(quad);
		parsed.p_Shelve();
		return(0);
	}
}
