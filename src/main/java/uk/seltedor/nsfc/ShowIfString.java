package uk.seltedor.nsfc;

class ShowIfString extends ShowIf{
	
	String str;
	TweakValueString tweak;
	
	{
		str=Empty.emptyString;
		tweak=null;
	}
	
	public final ShowIfString init()
	{
		super.init(false,false,true);
		return this;
	}

	@Override
	public final int update(Gel gel)
	{
		int existingFlags=(gel.getFlags() & 0x01);
		int newFlags=existingFlags;
		// Bit 0x01 is set when the tweak text differs from str, and cleared when they are equal.
		if (tweak.outputString().compareTo(str) != 0)
		{
			newFlags |= 0x01;
		}
		else
		{
			newFlags &= ~(0x01 & newFlags);
		}
		if (!value)
		{
			// newFlags is 0 or 1 here, so 1 - newFlags inverts the result when value is false.
			newFlags = 0x01 - newFlags;
		}
		if (andPrevious)
		{
			gel.setFlags(newFlags);
		}
		else
		{
			if (orPrevious)
			{
				// Clears bit 0 only when this test passed (newFlags 0). Otherwise the earlier
				// result stays.
				gel.clearFlags(0x01 - newFlags);
			}
			else
			{
				// With neither andPrevious nor orPrevious, bit 0 is overwritten by this test
				// alone.
				gel.setFlagsMasked(newFlags, 0x01);
			}
		}
		return 0;
	}
	
	public static ShowIfString allocate(){
		if(instancePool.isAlone()){
			return (ShowIfString)instancePool.createInstance();
		}
		instancePool.next.flags=0;
		return (ShowIfString)instancePool.next.remove();
	}
	
	public static ShowIfString createPool(){
		return new ShowIfString().init();
	}
	
	@Override
	public final Instantiatable createInstance()
	{
		
		return new ShowIfString().init();
	}
	
	@Override
	public final Instantiatable getPool()
	{
		return instancePool;
	}
	
	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();
		ShowIfString instance2 = bb_std_lang.as(ShowIfString.class, instance);
		instance2.tweak = tweak;
		instance2.str = str;
		return 0;
	}
	
	@Override
	public final int shelve()
	{
		// Drops the tweak reference so pooled instances hold none.
		tweak = null;
		super.shelve();
		return 0;
	}
	static ShowIfString instancePool;
}
