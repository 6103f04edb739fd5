package uk.seltedor.nsfc;

class DrawTrailFactory extends SceneFactory
{
	public final DrawTrailFactory init()
	{
		super.init();
		return(this);
	}

	/**
	 * DrawTrail(xparam, yparam, zparam, image, type)
	 */
	@Override
	public final int parse(String word)
	{
		Phrase parsed = Phrase.parseFromBuffer(null).popTupleContents();
		GelDrawTrail trail = GelDrawTrail.instAllocate();
		trail.nodePosX   = parsed.popParameter(null);
		trail.nodePosY   = parsed.popParameter(null);
		trail.nodePosZ   = parsed.popParameter(null);
		trail.source = parsed.popImage(null);
		String type  = parsed.popString(Empty.emptyString);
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
			StdLang.print("Set ball trails");
			trail.nodeIndex = 0;
			trail.track  = true;
		}
		parsed.shelve();
		return(0);               
	}
}
