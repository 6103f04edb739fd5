/*
 * Clamp function expression: three operands follow the token and none come before it, and they are
 * passed in child order to g_Clamp2. The float result is the primary one. The boolean, string and
 * comparison forms are all derived from it.
 */
package uk.seltedor.nsfc;

// Math functions
class c_EX_Clamp extends c_Expression_3
{
	static String m_TOKEN;
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	public static c_EX_Clamp m__Inst_Allocate()
	{
		c_Instantiatable instance;
		// This is the same free-list reuse as the other pooled nodes: build new only when the pool
		// head is alone.
		if(m__inst_pool.p_Alone())
		{
			instance=m__inst_pool.p__Inst_Fact();
		}
		else
		{
			m__inst_pool.m_nxt.m__flags=0;
			instance=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_Clamp)(instance);
	}
	static c_EX_Clamp m__inst_pool;
	static c_EX_Clamp m_inst;
	public static c_EX_Clamp m__Inst_CreatePool()
	{
		return new c_EX_Clamp().m_EX_Clamp_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_Clamp().m_EX_Clamp_new();
	}
	
	public final c_EX_Clamp m_EX_Clamp_new()
	{
		super.m_Expression_3_new();
		return this;
	}
	static int m_tokenLength;
	public final boolean p_AsBool()
	{
		// The value is truncated to an int before the test, so a clamped 0.7 counts as false.
		return (int)p_AsFloat()!=0;
	}
	public final int p_ParamsAfter()
	{
		return 3;
	}
	public final int p_ParamsBefore()
	{
		return 0;
	}
	public final float p_AsFloat()
	{
		return bb_math2.g_Clamp2(m_children0.p_AsFloat(),m_children1.p_AsFloat(),m_children2.p_AsFloat());
	}
	public final String p_AsString()
	{
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public final float p_Compare6(c_Expression t_with)
	{
		// Returns the difference of the float values, which is negative, zero or positive. For
		// example, 3 compared with 5 gives -2.
		return p_AsFloat()-t_with.p_AsFloat();
	}
};
