package uk.seltedor.nsfc;

/**
 * Draws a cell of a SubSurfaceArray rather than an image. Otherwise it follows
 * DrawFactory.configure.
 */
class DrawCachedFactory extends DrawFactory
{
	public final DrawCachedFactory initDrawCachedFactory(int fmt)
	{
		super.initDrawFactory();
		this.fmt = fmt;
		return (this);
	}

	public final DrawCachedFactory initDrawCachedFactory()
	{
		super.initDrawFactory();
		return (this);
	}

	/**
	 * DrawCached(surfacearray, xparam, yparam, whparam, aparam)
	 * DrawCached(surfacearray, xparam, yparam, wparam, hparam, aparam)
	 * DrawCached(surfacearray, xparam, yparam, wparam, hparam, aparam, colour)
	 * DrawCached(surfacearray, xparam, yparam, wparam, hparam, aparam, colour, dynamic, specific)
	 */
	public final float configureCached(c_GelDrawCached inst, boolean hasZ)
	{
		// Reads the tuple the caller already parsed, so parseFromBuffer must come first.
		c_Phrase parsed = c_Phrase.m_parsed.p_PopTupleContents();

		inst.m_subSurfaceArray = SubSurfaceArray.m_Get(parsed.p_PopString(bb_empty.g_emptyString));

		m_workTrans.p_SetIdentity();
		m_workTrans.m_x = parsed.p_PopFloat(0);
		m_workTrans.m_y = parsed.p_PopFloat(0);
		float z = (hasZ ? parsed.p_PopFloat(0) : 0);
		float w = parsed.p_PopFloat(0);
		float h = parsed.p_PopFloat(0);
		m_workTrans.p_SetAngle(parsed.p_PopFloat(0));
		// With fmt 1, w and h arrive as far-corner coordinates: x 10 and w 110 give a width of
		// 100.
		if (fmt == 1)
		{
			w -= m_workTrans.m_x;
			h -= m_workTrans.m_y;
		}
		// Applies the current origin from SceneFactory's stack to position and angle, but not to w
		// and h.
		m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		// Zero sizes fall back to the cell size minus 2. With only one size given, aspect is kept:
		// a 34x18 cell with h 8 gives w 32*8/16 = 16.
		if ((w == 0) && (h == 0))
		{
			w = (inst.m_subSurfaceArray.m_cellWidth-2);
			h = (inst.m_subSurfaceArray.m_cellHeight-2);
		}
		else
		if (w == 0)
		{
			w = (inst.m_subSurfaceArray.m_cellWidth-2) * h/(inst.m_subSurfaceArray.m_cellHeight-2);
		}
		else
		if (h == 0)
		{
			h = (inst.m_subSurfaceArray.m_cellHeight-2) * w/(inst.m_subSurfaceArray.m_cellWidth-2);
		}

		inst.m_source        = null;
		inst.m_cleanKey      = -1;
		inst.m_trans.m_x     = m_workTrans.m_x;
		inst.m_trans.m_y     = m_workTrans.m_y;
		inst.m_w             = w;
		inst.m_h             = h;
		inst.m_parent        = null;
		// These trailing arguments are optional: colour defaults to null, dynamic to false, and
		// specific to -1.
		inst.m_colour        = parsed.p_PopColour(null);
		inst.m_dynamic       = parsed.p_PopBool(false);
		inst.m_specific      = parsed.p_PopInt(-1);
		inst.m_trans.p_SetAngle(m_workTrans.angle);
		
		m_AppendToScreen(inst);

		parsed.p_Shelve();
		// Returns 0 when hasZ is false.
		return(z);
	}

	/**
	 * DrawCached(surfacearray, xparam, yparam, whparam, aparam)
	 * DrawCached(surfacearray, xparam, yparam, wparam, hparam, aparam)
	 * DrawCached(surfacearray, xparam, yparam, wparam, hparam, aparam, colour)
	 * DrawCached(surfacearray, xparam, yparam, wparam, hparam, aparam, colour, dynamic, specific)
	 */
	@Override
	public int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_GelDrawCached d = c_GelDrawCached.m__Inst_Allocate();
		configureCached(d, false);
		return(0);
	}
}
