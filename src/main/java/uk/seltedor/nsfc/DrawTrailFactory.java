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
		GelDrawTrail trail = GelDrawTrail.instAllocate();
		trail.nodePosX   = parsed.p_PopParameter(null);
		trail.nodePosY   = parsed.p_PopParameter(null);
		trail.nodePosZ   = parsed.p_PopParameter(null);
		trail.source = parsed.p_PopImage(null);
		String type  = parsed.p_PopString(bb_empty.g_emptyString);
		appendToScreen(trail);
		// Runs after the node parameters and source are set and the trail is appended.
		trail.initTrail();
		trail.track = false;
		// "Fixed" simulates the trail once at parse time. "Track" restarts at node 0 and follows
		// it. Any other type does neither.
		if (type.compareTo("Fixed") == 0)
		{
			trail.simulateTrail();	
		}
		else
		if (type.compareTo("Track") == 0)
		{
			bb_std_lang.print("Set ball trails");
			trail.nodeIndex = 0;
			trail.track  = true;
		}
		parsed.p_Shelve();
		return(0);               
	}
}
