/*
 * Bitwise AND expression node: both children are read as ints and ANDed, and the int, float and
 * boolean views all come from that one result. Nodes are reused from a per-class free list headed
 * by m__inst_pool, and a new one is built only when that list is empty. p_Make moves the shared
 * parse cursor past the token before it hands a node out.
 */
package uk.seltedor.nsfc;

class c_EX_BitwiseAnd extends c_EX_InlineFloatOp
{
	static String m_TOKEN;
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	public final c_EX_BitwiseAnd m_EX_BitwiseAnd_new()
	{
		super.m_EX_InlineFloatOp_new();
		return this;
	}
	static c_EX_BitwiseAnd m__inst_pool;
	static c_EX_BitwiseAnd m_inst;
	public static c_EX_BitwiseAnd m__Inst_CreatePool()
	{
		return new c_EX_BitwiseAnd().m_EX_BitwiseAnd_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_BitwiseAnd().m_EX_BitwiseAnd_new();
	}
	
	static int m_tokenLength;
	public final float p_AsFloat()
	{
		// The operands are truncated to ints before the AND, so children 6.9 and 3 give 6&3=2,
		// returned as 2.0f.
		return (float)(m_children0.p_AsInt() & m_children1.p_AsInt());
	}
	public final int p_AsInt()
	{
		return m_children0.p_AsInt() & m_children1.p_AsInt();
	}
	public final boolean p_AsBool()
	{
		return p_AsInt() != 0;
	}
	public static c_EX_BitwiseAnd m__Inst_Allocate()
	{
		c_Instantiatable instance;
		// When p_Alone is true, the factory builds a new node. Otherwise the node after the pool
		// head is reused: its m__flags are reset to 0 before p_Remove3 unlinks and returns it.
		if(m__inst_pool.p_Alone())
		{
			instance=m__inst_pool.p__Inst_Fact();
		}
		else
		{
			m__inst_pool.m_nxt.m__flags=0;
			instance=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_BitwiseAnd)(instance);
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
};
