package uk.seltedor.nsfc;

class DrawFactory extends SceneFactory
{
	/**
	 * 0 reads the w and h arguments as sizes. 1 reads them as far-corner coordinates and subtracts
	 * x and y.
	 */
	int fmt = 0;

	public final DrawFactory initDrawFactory(int fmt)
	{
		super.init();
		this.fmt = fmt;
		return (this);
	}

	public final DrawFactory initDrawFactory()
	{
		super.init();
		return (this);
	}

	/**
	 * Draw(imageparam, xparam, yparam, wparam_or_rparam, hparam_or_blank, aparam)
	 */
	public final float configure(GelDraw inst, boolean hasZ)
	{
		Phrase parsed = Phrase.parsed.popTupleContents();

		// Image (essential)
		GImage source = parsed.popImage(null);
		// A missing image stops here: nothing is appended and 0 is returned. Strict parsing also
		// reports a parse error.
		if (source == null)
		{
			if (Language.strictParsing)
			{
				Language.parseError("Cannot find image", false);
			}
			parsed.shelve();
			return(0);
		}

		workTrans.setIdentity();
		workTrans.x = parsed.popFloat(0);
		workTrans.y = parsed.popFloat(0);
		float z = (hasZ ? parsed.popFloat(0) : 0);
		float w = parsed.popFloat(0);
		float h = parsed.popFloat(0);
		workTrans.setAngle(parsed.popFloat(0));
		// Subtraction happens before the origin transform, so both corners are in script
		// coordinates.
		if (fmt == 1)
		{
			w -= workTrans.x;
			h -= workTrans.y;
		}
		// Makes position and angle relative to the current origin on SceneFactory's stack.
		workTrans.invConcat(SceneFactory.origin[SceneFactory.originStack]);
		// Zero sizes use the image's default size. One zero keeps aspect: a 64x32 default with w
		// 16 gives h 8.
		if ((w == 0) && (h == 0))
		{
			w = source.defaultWidth();
			h = source.defaultHeight();
		}
		else
		if (w == 0)
		{
			w = source.defaultWidth() * h/source.defaultHeight();
		}
		else
		if (h == 0)
		{
			h = source.defaultHeight() * w/source.defaultWidth();
		}

		inst.source          = source;
		inst.trans.x         = workTrans.x;
		inst.trans.y         = workTrans.y;
		inst.w               = w;
		inst.h               = h;
		inst.parent          = null;
		// Colour is optional and defaults to null.
		inst.colour          = parsed.popColour(null);
		inst.trans.setAngle(workTrans.angle);
		
		appendToScreen(inst);

		parsed.shelve();
		return(z);
	}

	/**
	 * Draw(imageparam, xparam, yparam, whparam, aparam)
	 * Draw(imageparam, xparam, yparam, wparam, hparam, aparam)
	 * Draw(imageparam, xparam, yparam, wparam, hparam, aparam, colourparam)
	 */
	@Override
	public int parse(String word)
	{
		Phrase.parseFromBuffer(null);
		GelDraw d = GelDraw.instAllocate();
		configure(d, false);
		return(0);
	}
}
