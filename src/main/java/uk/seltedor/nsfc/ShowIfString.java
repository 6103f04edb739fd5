/*
 * Each update compares a string tweak's output with str and writes the result into bit 0x01 of the
 * gel's flags. The result is inverted when value is false and merged by the same andPrevious and
 * orPrevious rules as ShowIfFloat. Instances are pooled.
 */
package uk.seltedor.nsfc;

class ShowIfString extends ShowIf{
	
	String str;
	c_TweakValueString tweak;
	
	{
		str=bb_empty.g_emptyString;
		tweak=null;
	}
	
	public final ShowIfString init()
	{
		super.init(false,false,true);
		return this;
	}

	@Override
	public final int p_Update4(c_Gel gel)
	{
		int existingFlags=(gel.p_GetFlags() & 0x01);
		int newFlags=existingFlags;
		// compareTo is exact and case-sensitive: output "Easy" against str "easy" sets the bit,
		// while "easy" clears it.
		if (tweak.p_OutputString().compareTo(str) != 0)
		{
			newFlags |= 0x01;
		}
		else
		{
			newFlags &= ~(0x01 & newFlags);
		}
		if (!value)
		{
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
				// With orPrevious only p_ClearFlags runs, given 1 when this test produced 0 and 0
				// otherwise.
				gel.p_ClearFlags(0x01 - newFlags);
			}
			else
			{
				gel.p_SetFlagsMasked(newFlags, 0x01);
			}
		}
		return 0;
	}
	
	public static ShowIfString allocate(){
		if(instancePool.p_Alone()){
			return (ShowIfString)instancePool.p__Inst_Fact();
		}
		instancePool.m_nxt.m__flags=0;
		return (ShowIfString)instancePool.m_nxt.p_Remove3();
	}
	
	public static ShowIfString createPool(){
		return new ShowIfString().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		
		return new ShowIfString().init();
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
		ShowIfString instance2 = bb_std_lang.as(ShowIfString.class, m_instance);
		instance2.tweak = tweak;
		instance2.str = str;
		return 0;
	}
	
	@Override
	public final int p_Shelve()
	{
		tweak = null;
		super.p_Shelve();
		return 0;
	}
	static ShowIfString instancePool;
}
