/*
 * Builds a trail draw node from x, y and z position parameters, a texture and a mode string, then
 * appends it and initialises it. Mode Fixed runs simulateTrail once, and Track enables tracking
 * starting at node index 0.
 */
package uk.seltedor.nsfc;

class DrawTrailFactory extends c_SceneFactory
{
	public final DrawTrailFactory init()
	{
		super.m_SceneFactory_new();
		return(this);
	}

	/**
	 * DrawTrail(xparam, yparam, zparam, image, type)
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase parsed = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelDrawTrail trail = c_GelDrawTrail.m__Inst_Allocate();
		trail.m_nodePosX = parsed.p_PopParameter(null);
		trail.m_nodePosY = parsed.p_PopParameter(null);
		trail.m_nodePosZ = parsed.p_PopParameter(null);
		trail.m_source = parsed.p_PopImage(null);
		String type  = parsed.p_PopString(bb_empty.g_emptyString);
		m_AppendToScreen(trail);
		trail.initTrail();
		// Tracking is cleared after initTrail, so any mode other than Track leaves it off.
		trail.m_track = false;
		if (type.compareTo("Fixed") == 0)
		{
			trail.simulateTrail();	
		}
		else
		if (type.compareTo("Track") == 0)
		{
			bb_std_lang.print("Set ball trails");
			trail.m_node_index = 0;
			trail.m_track = true;
		}
		parsed.p_Shelve();
		return(0);               
	}
}
