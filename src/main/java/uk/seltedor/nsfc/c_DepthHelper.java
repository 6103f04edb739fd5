/*
 * Parses one number from a tuple and sets it, truncated to an int, as the depth of the shared
 * doodad gel.
 */
package uk.seltedor.nsfc;

class c_DepthHelper extends c_SceneFactory
{
	
	public final c_DepthHelper m_DepthHelper_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents();
		c_SceneFactory.m_gelForDoodads.m_depth = (int)t_p.p_PopFloat(0.0f);
		t_p.p_Shelve();
		return 0;
	}
}
