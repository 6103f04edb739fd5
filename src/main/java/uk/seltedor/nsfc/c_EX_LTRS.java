/*
 * Single-argument expression that passes its child's string through c_TextLTR.m_LTR_Symbols and
 * evaluates to a fresh string expression. It counts as constant only when it is complete and its
 * child is constant. Instances are pooled, and p_Make moves c_Phrase.m_toke past the token first.
 */
package uk.seltedor.nsfc;

class c_EX_LTRS extends c_Expression_1 
{
	static String m_TOKEN;
	public static c_EX_LTRS m__Inst_Allocate()
	{
		c_EX_LTRS t_me=c_EX_LTRS.m__inst_pool;
		c_Instantiatable t_inst=null;
		// With the pool head standing alone, a new node is made; otherwise the head's successor
		// has its flags cleared and is unlinked for reuse.
		if(t_me.p_Alone())
		{
			t_inst=t_me.p__Inst_Fact();
		}
		else
		{
			t_me.m_nxt.m__flags=0;
			t_inst=t_me.m_nxt.p_Remove3();
		}
		return (c_EX_LTRS)t_inst;
	}
	public static c_EX_LTRS m__Inst_CreatePool()
	{
		return 	new c_EX_LTRS().m_EX_LTRS_new();
	}
	public final c_EX_LTRS m_EX_LTRS_new()
	{
		super.m_Expression_1_new();
		return this;
	}
	public final String p_AsString()
	{
		return c_TextLTR.m_LTR_Symbols(m_children0.p_AsString());
	}
	public final c_Expression p_Evaluate2()
	{
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	public final boolean p_IsConst()
	{
		// Checked first so an incomplete node reports non-constant without reading m_children0.
		if(p_Complete()==false) {
			return false;
		}
		return m_children0.p_IsConst();
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public final int p_ParamsAfter()
	{
		return 1;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_LTRS().m_EX_LTRS_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	static c_EX_LTRS m_inst;
	public final String p_token()
	{
		return m_TOKEN;
	}
	static int m_tokenLength=0;
	c_EX_LTRS()
	{
	}
	static c_EX_LTRS m__inst_pool;
}
