/*
 * Each update tests a float tweak against an inclusive min..max range and writes the outcome into
 * bit 0x01 of the gel's flags. The inherited andPrevious, orPrevious and value fields select how
 * that outcome is combined. Instances are pooled.
 */
package uk.seltedor.nsfc;

class ShowIfFloat extends ShowIf{
	float min,max;
	c_TweakValueFloat tweak;
	
	{
		min=0;max=0;
		tweak=null;
	}
	
	public final ShowIfFloat init()
	{
		super.init(false,false,true);
		return this;
	}

	@Override
	public final int p_Update4(c_Gel gel)
	{
		int existingFlags=(gel.p_GetFlags() & 0x01);
		int newFlags=existingFlags;
		float val=tweak.p_Output();
		// Out of range sets the bit: with min 0 and max 3, output 5 gives 1 and output 2 gives 0.
		// The clear branch zeroes the bit whether it was 0 or 1.
		if (val < min || val > max)
		{
			newFlags |= 0x01;
		}
		else
		{
			newFlags &= ~(0x01 & newFlags);
		}
		if (!value)
		{
			// newFlags is 0 or 1 here, so subtracting it from 0x01 flips it.
			newFlags = 0x01 - newFlags;
		}
		if (andPrevious)
		{
			gel.p_SetFlags(newFlags);
		}
		else
		{
			if (orPrevious)
			{
				// Only p_ClearFlags runs, given 1 when this test produced 0 and 0 otherwise.
				gel.p_ClearFlags(0x01 - newFlags);
			}
			else
			{
				gel.p_SetFlagsMasked(newFlags, 0x01);
			}
		}
		return 0;
	}
	
	public static ShowIfFloat allocate(){
		if(instancePool.p_Alone()){
			return (ShowIfFloat)instancePool.p__Inst_Fact();
		}
		instancePool.m_nxt.m__flags=0;
		return (ShowIfFloat)instancePool.m_nxt.p_Remove3();
	}
	
	public static ShowIfFloat createPool(){
		return new ShowIfFloat().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		
		return new ShowIfFloat().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return instancePool;
	}
	
	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		ShowIfFloat instance2 = bb_std_lang.as(ShowIfFloat.class, m_instance);
		instance2.tweak = tweak;
		instance2.min = min;
		instance2.max = max;
		return 0;
	}
	
	@Override
	public final int p_Shelve()
	{
		tweak = null;
		super.p_Shelve();
		return 0;
	}
	static ShowIfFloat instancePool;
}
