/*
 * Three-operand inverse lerp that reports where child 0 lies within the range from child 1 to
 * child 2, using bb_math3.g_StandardInvLerp. Instances come from a per-class pool. p_Make advances
 * the shared parse cursor c_Phrase.m_toke by m_tokenLength, then takes a recycled node or builds a
 * new one.
 */
package uk.seltedor.nsfc;

class c_EX_InvLerp extends c_Expression_3 
{
	static String m_TOKEN;
	public final c_EX_InvLerp m_EX_InvLerp_new()
	{
		super.m_Expression_3_new();
		return this;
	}
	public final String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_InvLerp m__Inst_CreatePool()
	{
		return 	new c_EX_InvLerp().m_EX_InvLerp_new();
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_InvLerp().m_EX_InvLerp_new();
	}
	static c_EX_InvLerp m__inst_pool;
	public static c_EX_InvLerp m__Inst_Allocate()
	{
		c_EX_InvLerp t_me=c_EX_InvLerp.m__inst_pool;
		// m__inst_pool is the list head and must be set before this runs; if nothing is linked
		// after it, a new instance is built, otherwise the first recycled node has its flags
		// cleared and is unlinked.
		if(t_me.p_Alone())
		{
			return (c_EX_InvLerp)t_me.p__Inst_Fact();
		}
		t_me.m_nxt.m__flags=0;
		return (c_EX_InvLerp)t_me.m_nxt.p_Remove3();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public final float p_AsFloat()
	{
		float t_min=m_children1.p_AsFloat();
		float t_max=m_children2.p_AsFloat();
		// An empty range has no meaningful position
		if(t_min==t_max) {
			return 0.0f;
		}
		// The value being located is child 0, while the range comes from children 1 and 2.
		return bb_math3.g_StandardInvLerp(t_min,t_max,m_children0.p_AsFloat());
	}
	public final boolean p_AsBool()
	{
		// The float is truncated before the test, so 0.7 gives false and 1.2 gives true.
		return (int)p_AsFloat()!=0;
	}
	public final String p_AsString()
	{
		return String.valueOf(p_AsFloat());
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public final int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
	static int m_tokenLength=0;
	static c_EX_InvLerp m_inst;
	public final int p_ParamsAfter()
	{
		return 3;
	}
	c_EX_InvLerp()
	{
	}
}
