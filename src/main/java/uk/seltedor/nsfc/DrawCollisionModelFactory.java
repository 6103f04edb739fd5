package uk.seltedor.nsfc;

class DrawCollisionModelFactory extends SceneFactory
{
	public final DrawCollisionModelFactory init()
	{
		super.init();
		return(this);
	}

	/**
	 * DrawCollisionModel("Model", "Texture")
	 */
	@Override
	public final int parse(String word)
	{
		Phrase parsed = Phrase.parseFromBuffer(null).popTupleContents();
		GelDrawCollisionModel quad = GelDrawCollisionModel.instAllocate();
		quad.model    = StaticModel.mapGet(parsed.popString(Empty.emptyString));
		String texKey = parsed.popString(Empty.emptyString);
		// A blank or whitespace-only texture key skips the atlas lookup.
		if (texKey.trim().compareTo(Empty.emptyString) != 0)
		{
			quad.source = AtlasManager.getAtlasedImage(texKey);
		}
		// Models without a texture are still appended but flagged not to draw.
		quad.shouldDraw = (quad.source != null);
		appendToScreen(quad);
		parsed.shelve();
		return(0);
	}
}
