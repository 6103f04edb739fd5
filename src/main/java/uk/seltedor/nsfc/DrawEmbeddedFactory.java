/*
 * Creates an embedded-draw node whose external reference is the first string of the buffered
 * tuple, defaulting to empty, and appends it through m_AppendToScreen.
 */
package uk.seltedor.nsfc;

class DrawEmbeddedFactory extends c_SceneFactory
{
	public final DrawEmbeddedFactory init()
	{
		super.m_SceneFactory_new();
		return(this);
	}

	/**
	 * DrawEmbedded
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase parsed = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelDrawEmbedded sprite = c_GelDrawEmbedded.m__Inst_Allocate();
		sprite.m_externalref = parsed.p_PopString(bb_empty.g_emptyString);
		m_AppendToScreen(sprite);
		parsed.p_Shelve();
		return(0);
	}
}
