package uk.seltedor.nsfc;

class DrawTiledFactory extends DrawFactory
{
	public final DrawTiledFactory init()
	{
		super.initDrawFactory();
		return (this);
	}

	/**
	 * DrawTiled(imageparam, xparam, yparam, whparam, aparam)
	 * DrawTiled(imageparam, xparam, yparam, wparam, hparam, aparam)
	 */
	@Override
	public final int p_Parse(String word)
	{
		GelDrawTiled m = GelDrawTiled.instAllocate();
		c_Phrase.m_ParseFromBuffer(null);
		configure(m, false);
		m.tx = 0;
		m.ty = 0;
		// Scale starts at the size configure computed, with zero offset and shear.
		m.sx = m.w;
		m.sy = m.h;
		m.shearX = 0;
		m.shearY = 0;
		return(0);
	}
}
