/*
 * A float range collapsed to one value: the minimum, the maximum, a random pick and interpolation
 * at any progress all return dummy, which init sets and init2 leaves at 0.
 */
package uk.seltedor.nsfc;

class DummyRange extends TweakValueFloatRange
{
	float dummy = 0;

	public final DummyRange init(float dummy)
	{
		super.m_TweakValueFloatRange_new();
		this.dummy = dummy;
		return (this);
	}

	public final DummyRange init2()
	{
		super.m_TweakValueFloatRange_new();
		return (this);
	}

	@Override
	public final float p_MinValue()
	{
		return (dummy);
	}
	
	@Override
	public final float p_MaxValue()
	{
		return (dummy);
	}

	@Override
	public final float p_RandInRange()
	{
		return (dummy);
	}

	@Override
	public final float p_LerpRange(float progress)
	{
		return (dummy);
	}
}
