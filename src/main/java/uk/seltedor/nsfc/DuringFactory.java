/*
 * Builds a During node from first and last values and a tag string, deriving a start and a length
 * that the tags can widen.
 */
package uk.seltedor.nsfc;

class DuringFactory extends c_SceneFactory
{
	public final DuringFactory init()
	{
		super.m_SceneFactory_new();
		return(this);
	}

	/**
	 * During(firstparam, lastparam, tags)
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase parsed = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelDuring d = c_GelDuring.m__Inst_Allocate();
		d.first   = parsed.p_PopFloat(0);
		d.last    = parsed.p_PopFloat(0);
		d.tfirst  = d.first;
		d.tlength = d.last - d.first;
		String tags = parsed.p_PopString(bb_empty.g_emptyString);
		// Tag o extends the end by one and tag i starts one earlier, so 2 to 5 with tags io gives
		// tfirst 1 and tlength 5.
		if (tags.indexOf("o") != -1)
		{
			d.tlength += 1;
		}
		if (tags.indexOf("i") != -1)
		{
			d.tfirst  -= 1;
			d.tlength += 1;
		}
		m_AppendToScreen(d);
		parsed.p_Shelve();
		return(0);
	}
}
