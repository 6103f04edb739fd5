package uk.seltedor.nsfc;

/**
 * A range collapsed to one value. Min, max, random pick and lerp all return dummy, which is 0
 * after init2.
 */
class DummyRange extends TweakValueFloatRange
{
	float dummy = 0;

	public final DummyRange init(float dummy)
	{
		super.init();
		this.dummy = dummy;
		return (this);
	}

	public final DummyRange init2()
	{
		super.init();
		return (this);
	}

	@Override
	public final float minValue()
	{
		return (dummy);
	}
	
	@Override
	public final float maxValue()
	{
		return (dummy);
	}

	@Override
	public final float randInRange()
	{
		return (dummy);
	}

	@Override
	public final float lerpRange(float progress)
	{
		return (dummy);
	}
}
