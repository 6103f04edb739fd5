package uk.seltedor.nsfc;

class DragHelper extends BufferParsable
{
	public final DragHelper init()
	{
		super.init();
		return(this);
	}

	// Implementation of BufferParsable.parse().
	@Override
	public final int parse(String word)
	{
		Phrase parsed = Phrase.parseFromBuffer(null).popTupleContents();
		// Sets drag on the object being parsed, and a missing value gives 0.
		Physical.parsing.drag = parsed.popFloat(0);
		parsed.shelve();
		return(0);
	}
}
