/*
 * Builds a collision-model draw node from a model key and an optional texture key, appending it
 * whether or not a texture was found.
 */
package uk.seltedor.nsfc;

class DrawCollisionModelFactory extends c_SceneFactory
{
	public final DrawCollisionModelFactory init()
	{
		super.m_SceneFactory_new();
		return(this);
	}

	/**
	 * DrawCollisionModel("Model", "Texture")
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase parsed = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelDrawCollisionModel quad = c_GelDrawCollisionModel.m__Inst_Allocate();
		quad.m_model    = c_StaticModel.m_mapGet(parsed.p_PopString(bb_empty.g_emptyString));
		String texKey = parsed.p_PopString(bb_empty.g_emptyString);
		// A blank or whitespace-only key skips the atlas lookup entirely.
		if (texKey.trim().compareTo(bb_empty.g_emptyString) != 0)
		{
			quad.m_source = AtlasManager.getAtlasedImage(texKey);
		}
		// Drawing is switched on only if m_source is non-null after the optional lookup.
		quad.m_shouldDraw = (quad.m_source != null);
		m_AppendToScreen(quad);
		parsed.p_Shelve();
		return(0);
	}
}
