/*
 * Parses a buffered tuple and stores its first float, defaulting to 0, as the drag of the physical
 * object held in c_Physical.m_parsing.
 */
package uk.seltedor.nsfc;

class DragHelper extends c_BufferParsable
{
	public final DragHelper init()
	{
		super.m_BufferParsable_new();
		return(this);
	}

	// Implementation of BufferParsable.parse().
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase parsed = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_Physical.m_parsing.m_drag = parsed.p_PopFloat(0);
		parsed.p_Shelve();
		return(0);
	}
}
