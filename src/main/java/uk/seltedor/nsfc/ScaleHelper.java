/*
 * Scene-factory keyword that reads up to two floats from a tuple and applies them as the x and y
 * scale of the factory's doodad gel. Each value defaults to the transform's current si or sj, so
 * an omitted value keeps that axis unchanged.
 */
package uk.seltedor.nsfc;

class ScaleHelper extends c_SceneFactory
{
	public final ScaleHelper m_ScaleHelper_new()
	{
		super.m_SceneFactory_new();
		return this;
	}

	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		// The parsed phrase is read through the static m_parsed rather than the call's return
		// value.
		c_Phrase t_p=c_Phrase.m_parsed;
		c_Phrase t_i=t_p.p_PopTupleContents();
		float t_valx=t_i.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.si);
		float t_valy=t_i.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.sj);
		c_SceneFactory.m_gelForDoodads.m_trans.setScale(t_valx,t_valy);
		t_i.p_Shelve();
		return 0;
	}
}
