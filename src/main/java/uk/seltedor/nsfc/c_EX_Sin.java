/*
 * Provides a sine function node that takes one operand after the token and none before it. The
 * operand is evaluated as a float and its sine is returned, with instances reused from a per-class
 * pool.
 */
package uk.seltedor.nsfc;

class c_EX_Sin extends c_Expression_1
{
	static c_EX_Sin m_inst;
	static int m_tokenLength;
	static String m_TOKEN;
	static c_EX_Sin m__inst_pool;
	public c_EX_Sin m_EX_Sin_new()
	{
		super.m_Expression_1_new();
		return this;
	}
	public static c_EX_Sin m__Inst_CreatePool()
	{
		return new c_EX_Sin().m_EX_Sin_new();
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_Sin m__Inst_Allocate()
	{
		// Reuse a pooled instance if one is free, otherwise create a new one
		c_EX_Sin t_pool=c_EX_Sin.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_EX_Sin)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_EX_Sin)t_pool.m_nxt.p_Remove3();
	}
	public c_Expression p_Make()
	{
		c_Phrase.m_toke=c_Phrase.m_toke+c_EX_Sin.m_tokenLength;
		return c_EX_Sin.m__Inst_Allocate();
	}
	public float p_AsFloat()
	{
		// Argument is in degrees
		float t_from=m_children0.p_AsFloat();
		// The angle is scaled by D2R into radians for Math.sin; for example, 90 gives 1.0.
		return (float)(Math.sin(t_from*bb_std_lang.D2R));
	}
	public boolean p_AsBool()
	{
		// Truncation toward zero means only results of magnitude 1 count as true; for example, 30
		// degrees gives about 0.5, which becomes 0 and false.
		return (int)(p_AsFloat())!=0;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Sin().m_EX_Sin_new();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public int p_ParamsAfter()
	{
		return 1;
	}
	public int p_ParamsBefore()
	{
		return 0;
	}
	public int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
}
