/*
 * Parse step that reads a tuple from the parse buffer and moves the current m_gelForDoodads to the
 * two floats it holds. The gel's present x and y are passed to p_PopFloat as fallbacks.
 */
package uk.seltedor.nsfc;

class PositionHelper extends c_SceneFactory{
	public final PositionHelper initPositionHelper(){
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String sym){
		c_Phrase.m_ParseFromBuffer((c_Gel)null);
		c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents();
		float t_x = t_p.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.m_x);
		float t_y = t_p.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.m_y);
		c_SceneFactory.m_gelForDoodads.p_SetPosition(t_x,t_y);
		t_p.p_Shelve();
		return 0;
	}

}
