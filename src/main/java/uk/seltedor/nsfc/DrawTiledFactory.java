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
		c_GelDrawTiled m = c_GelDrawTiled.m__Inst_Allocate();
		c_Phrase.m_ParseFromBuffer(null);
		configure(m, false);
		m.m_tx = 0;
		m.m_ty = 0;
		// Scale starts at the size configure computed, with zero offset and shear.
		m.m_sx = m.m_w;
		m.m_sy = m.m_h;
		m.m_shearX = 0;
		m.m_shearY = 0;
		return(0);
	}
}
