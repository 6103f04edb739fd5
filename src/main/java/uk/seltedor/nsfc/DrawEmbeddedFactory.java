package uk.seltedor.nsfc;

class DrawEmbeddedFactory extends SceneFactory
{
	public final DrawEmbeddedFactory init()
	{
		super.init();
		return(this);
	}

	/**
	 * DrawEmbedded
	 */
	@Override
	public final int parse(String word)
	{
		Phrase parsed = Phrase.parseFromBuffer(null).popTupleContents();
		GelDrawEmbedded sprite = GelDrawEmbedded.instAllocate();
		// Stores only the reference name. A missing argument leaves Empty.emptyString.
		sprite.externalref = parsed.popString(Empty.emptyString);
		appendToScreen(sprite);
		parsed.shelve();
		return(0);
	}
}
