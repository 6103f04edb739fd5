package uk.seltedor.nsfc;

class DrawBillboardFactory extends DrawFactory
{
	public final DrawBillboardFactory init()
	{
		super.initDrawFactory();
		return (this);
	}

	/**
	 * DrawBillboard(imageparam, xparam, yparam, zparam, wparam, hparam, aparam)
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		GelBillboard b = GelBillboard.instAllocate();
		// configure returns z from the fourth argument, or 0 if no image was found.
		b.z = configure(b, true);
		return(0);
	}
}
