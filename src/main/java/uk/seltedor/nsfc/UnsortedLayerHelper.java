/*
 * Reads a tuple of name, order and options from the parse buffer and registers an unsorted layer
 * with them on the loading screen's strata.
 */
package uk.seltedor.nsfc;

class UnsortedLayerHelper extends c_BufferParsable
{
	public final UnsortedLayerHelper m_UnsortedLayerHelper_new()
	{
		super.m_BufferParsable_new();
		return this;
	}

	@Override
	public final int p_Parse(String word)
	{
		c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		String name = phrase.p_PopString(bb_empty.g_emptyString);
		int order = phrase.p_PopInt(0);
		String options = phrase.p_PopString(bb_empty.g_emptyString);
		// These are substring tests, so an options string holding both markers sets both flags.
		boolean bfc = options.indexOf("BFC") != -1;
		boolean atst = options.indexOf("ATST") != -1;
		c_GScreen.m_loading.strata.addUnsortedLayer(name, order, bfc, atst);
		phrase.p_Shelve();
		return 0;
	}
}
