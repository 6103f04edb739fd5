/*
 * Base factory for image draw nodes: p_Parse allocates a node, and configure fills it from the
 * buffered tuple (image, x, y, optional z, width, height, angle, colour) and appends it. Position
 * and angle pass through the shared work transform, which is inverse-concatenated with the origin
 * at the top of the origin stack. A zero width or height falls back to the image's default size
 * and keeps its aspect ratio when only one of them is zero.
 */
package uk.seltedor.nsfc;

class DrawFactory extends c_SceneFactory
{
	int fmt = 0;

	public final DrawFactory initDrawFactory(int fmt)
	{
		super.m_SceneFactory_new();
		this.fmt = fmt;
		return (this);
	}

	public final DrawFactory initDrawFactory()
	{
		super.m_SceneFactory_new();
		return (this);
	}

	/**
	 * Draw(imageparam, xparam, yparam, wparam_or_rparam, hparam_or_blank, aparam)
	 */
	public final float configure(c_GelDraw inst, boolean hasZ)
	{
		c_Phrase parsed = c_Phrase.m_parsed.p_PopTupleContents();

		// Image (essential)
		c_GImage source = parsed.p_PopImage(null);
		// Without an image, nothing is appended and 0 is returned; the parse error is raised only
		// under strict parsing.
		if (source == null)
		{
			if (c_Language.m_strictparsing)
			{
				c_Language.m_ParseError("Cannot find image", false);
			}
			parsed.p_Shelve();
			return(0);
		}

		m_workTrans.p_SetIdentity();
		m_workTrans.m_x = parsed.p_PopFloat(0);
		m_workTrans.m_y = parsed.p_PopFloat(0);
		float z = (hasZ ? parsed.p_PopFloat(0) : 0);
		float w = parsed.p_PopFloat(0);
		float h = parsed.p_PopFloat(0);
		m_workTrans.p_SetAngle(parsed.p_PopFloat(0));
		// With fmt 1, the size arguments are far-corner coordinates: x 10 with w 50 gives a width
		// of 40. This is applied before the origin transform changes x and y.
		if (fmt == 1)
		{
			w -= m_workTrans.m_x;
			h -= m_workTrans.m_y;
		}
		m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		if ((w == 0) && (h == 0))
		{
			w = source.p_DefaultWidth();
			h = source.p_DefaultHeight();
		}
		else
		if (w == 0)
		{
			// Example: for a 64x32 default image, h 16 gives w = 64*16/32 = 32.
			w = source.p_DefaultWidth() * h/source.p_DefaultHeight();
		}
		else
		if (h == 0)
		{
			h = source.p_DefaultHeight() * w/source.p_DefaultWidth();
		}

		inst.m_source        = source;
		inst.m_trans.m_x     = m_workTrans.m_x;
		inst.m_trans.m_y     = m_workTrans.m_y;
		inst.m_w             = w;
		inst.m_h             = h;
		inst.m_parent        = null;
		inst.m_colour        = parsed.p_PopColour(null);
		inst.m_trans.p_SetAngle(m_workTrans.angle);
		
		m_AppendToScreen(inst);

		parsed.p_Shelve();
		return(z);
	}

	/**
	 * Draw(imageparam, xparam, yparam, whparam, aparam)
	 * Draw(imageparam, xparam, yparam, wparam, hparam, aparam)
	 * Draw(imageparam, xparam, yparam, wparam, hparam, aparam, colourparam)
	 */
	@Override
	public int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_GelDraw d = c_GelDraw.m__Inst_Allocate();
		configure(d, false);
		return(0);
	}
}
