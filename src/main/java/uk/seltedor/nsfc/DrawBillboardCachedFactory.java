/*
 * Builds a cached billboard by running configureCached with a z argument and storing the returned
 * z on the node. init(fmt) sets fmt, where 1 makes the size arguments end coordinates; init2
 * leaves fmt at 0.
 */
package uk.seltedor.nsfc;

class DrawBillboardCachedFactory extends DrawCachedFactory
{
	public final DrawBillboardCachedFactory init(int fmt)
	{
		super.initDrawCachedFactory();
		this.fmt = fmt;
		return (this);
	}

	public final DrawBillboardCachedFactory init2()
	{
		super.initDrawCachedFactory();
		return (this);
	}

	/**
	 * DrawBillboardCached(surfacearrayparam, xparam, yparam, zparam, wparam, hparam, aparam)
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_GelBillboardCached b = c_GelBillboardCached.m__Inst_Allocate();
		b.m_z = configureCached(b, true);
		return(0);
	}
}
