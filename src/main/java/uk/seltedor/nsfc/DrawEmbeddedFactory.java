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
		GelDrawEmbedded sprite = GelDrawEmbedded.instAllocate();
		// Stores only the reference name. A missing argument leaves Empty.emptyString.
		sprite.externalref = parsed.p_PopString(bb_empty.g_emptyString);
		appendToScreen(sprite);
		parsed.p_Shelve();
		return(0);
	}
}
