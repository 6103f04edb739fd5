package uk.seltedor.nsfc;

class DrawAnimModelFactory extends SceneFactory
{
	public final DrawAnimModelFactory init()
	{
		super.init();
		return(this);
	}

	/**
	 * DrawAnimModel("Buffer", textureparam)
	 */
	@Override
	public final int parse(String word)
	{
		Phrase parsed = Phrase.parseFromBuffer(null).popTupleContents();
		GelDrawAnimModel quad = GelDrawAnimModel.instAllocate();
		quad.buffer = ModelBuffer.get(parsed.popString(Empty.emptyString));
		// An absent second argument leaves the texture null, but the model is still appended.
		quad.texture  = parsed.popImage(null);
		appendToScreen(quad);
		parsed.shelve();
		return(0);
	}
}
