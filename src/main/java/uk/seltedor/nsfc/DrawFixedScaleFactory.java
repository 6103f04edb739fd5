/*
 * Builds a fixed-scale draw node through DrawFactory.configure with no z value. init(fmt) sets
 * fmt, where 1 treats the size arguments as end coordinates; init2 leaves fmt at 0.
 */
package uk.seltedor.nsfc;

class DrawFixedScaleFactory extends DrawFactory
{
	public final DrawFixedScaleFactory init(int fmt)
	{
		super.initDrawFactory();
		this.fmt = fmt;
		return (this);
	}

	public final DrawFixedScaleFactory init2()
	{
		super.initDrawFactory();
		return (this);
	}

	/**
	 * DrawFixedScale(imageparam, xparam, yparam, wparam_or_rparam, hparam_or_blank, aparam)
	 */
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_GelDrawFixedScale d = c_GelDrawFixedScale.m__Inst_Allocate();
		configure(d, false);
		return(0);
	}
}
