/*
 * Orders two objects when both wrap ints, both wrap floats or both wrap strings, returning -1, 0
 * or 1; any other pairing is ordered only by nullness.
 */
package uk.seltedor.nsfc;

class c_DefaultComparator extends c_IDepComparator
{
	
	public final c_DefaultComparator m_DefaultComparator_new()
	{
		super.m_IDepComparator_new();
		return this;
	}
	
	@Override
	public final int p_Compare9(Object t_o1,Object t_o2)
	{
		if(bb_std_lang.as(IntObject.class,t_o1) != null && bb_std_lang.as(IntObject.class,t_o2) != null)
		{
			if(bb_std_lang.as(IntObject.class,t_o1).value < bb_std_lang.as(IntObject.class,t_o2).value)
			{
				return -1;
			}
			if(bb_std_lang.as(IntObject.class,t_o1).value > bb_std_lang.as(IntObject.class,t_o2).value)
			{
				return 1;
			}
			return 0;
		}
		if(bb_std_lang.as(c_FloatObject.class,t_o1) != null && bb_std_lang.as(c_FloatObject.class,t_o2) != null)
		{
			// If either float is NaN both tests fail and the pair compares as 0.
			if(bb_std_lang.as(c_FloatObject.class,t_o1).m_value < bb_std_lang.as(c_FloatObject.class,t_o2).m_value)
			{
				return -1;
			}
			if(bb_std_lang.as(c_FloatObject.class,t_o1).m_value > bb_std_lang.as(c_FloatObject.class,t_o2).m_value)
			{
				return 1;
			}
			return 0;
		}
		if(bb_std_lang.as(StringObject.class,t_o1) != null && bb_std_lang.as(StringObject.class,t_o2) != null)
		{
			if(bb_std_lang.as(StringObject.class,t_o1).value.compareTo(bb_std_lang.as(StringObject.class,t_o2).value) < 0)
			{
				return -1;
			}
			if(bb_std_lang.as(StringObject.class,t_o1).value.compareTo(bb_std_lang.as(StringObject.class,t_o2).value) > 0)
			{
				return 1;
			}
			return 0;
		}
		// Mixed kinds, such as an int and a string, compare as 0 when both are non-null; null
		// sorts before any object, so (null, x) gives -1 and (x, null) gives 1.
		if(t_o1 == t_o2)
		{
			return 0;
		}
		if(t_o1 != null)
		{
			if(t_o2 != null)
			{
				return 0;
			}
			return 1;
		}
		return -1;
	}
}
