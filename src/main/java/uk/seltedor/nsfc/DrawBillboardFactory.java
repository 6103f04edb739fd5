/*
 * Builds a billboard through configure with a z argument and stores the returned z on the node;
 * when no image is found, configure returns 0.
 */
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
		c_GelBillboard b = c_GelBillboard.m__Inst_Allocate();
		b.m_z = configure(b, true);
		return(0);
	}
}
