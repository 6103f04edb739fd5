/*
 * Reads a tuple of width and height and applies them to the gel receiving doodads. A missing value
 * keeps that dimension at its current size.
 */
package uk.seltedor.nsfc;

class SizeHelper extends c_SceneFactory {
	
	public SizeHelper init(){
		m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String s)
	{
	    c_Phrase.m_ParseFromBuffer(null);
	    c_Phrase p = c_Phrase.m_parsed.p_PopTupleContents();
	    m_gelForDoodads.p_SetWidth(p.p_PopFloat(m_gelForDoodads.p_Width()));
	    m_gelForDoodads.p_SetHeight(p.p_PopFloat(m_gelForDoodads.p_Height()));
	    p.p_Shelve();
		return 0;
	}
	
}
