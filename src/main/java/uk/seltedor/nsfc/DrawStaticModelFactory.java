package uk.seltedor.nsfc;

class DrawStaticModelFactory extends SceneFactory
{
	public final DrawStaticModelFactory init()
	{
		super.init();
		return(this);
	}

	/**
	 * DrawStaticModel(modelref, image)
	 */
	@Override
	public final int parse(String word)
	{
		Phrase parsed = Phrase.parseFromBuffer(null).popTupleContents();
		GelDrawStaticModel quad = GelDrawStaticModel.instAllocate();	
		ExTempExp tmpExp = StdLang.as(ExTempExp.class, parsed.popTempParameter(null));
		// The model is looked up from the span of the first argument within the current line.
		quad.model = StaticModel.mapGetRange(Phrase.line, tmpExp.s, tmpExp.e);
		quad.source = parsed.popImage(null);
		// A missing texture is only logged, and the model is still appended.
		if (quad.source == null)
		{
			StdLang.print("NULL TEXTURE ON STATIC MODEL : " + tmpExp.asString());
		}
		appendToScreen(quad);
		parsed.shelve();
		return(0);
	}
}
