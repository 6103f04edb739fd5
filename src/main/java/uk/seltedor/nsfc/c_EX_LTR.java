/*
 * Single-argument expression that passes its child's string through c_TextLTR.m_LTR. Evaluating it
 * yields a new string expression holding that result. Nodes are pooled, and p_Make advances
 * c_Phrase.m_toke by m_tokenLength before allocating.
 */
package uk.seltedor.nsfc;

class c_EX_LTR extends c_Expression_1 
{
	static String m_TOKEN;
	public static c_EX_LTR m__Inst_Allocate()
	{
		c_EX_LTR t_me=c_EX_LTR.m__inst_pool;
		c_Instantiatable t_inst=null;
		// The pool head must already exist; with no recycled node linked after it, a new instance
		// is built, otherwise the first one is reset and unlinked.
		if(t_me.p_Alone())
		{
			t_inst=t_me.p__Inst_Fact();
		}
		else
		{
			t_me.m_nxt.m__flags=0;
			t_inst=t_me.m_nxt.p_Remove3();
		}
		return (c_EX_LTR)t_inst;
	}
	public static c_EX_LTR m__Inst_CreatePool()
	{
		return 	new c_EX_LTR().m_EX_LTR_new();
	}
	public final c_EX_LTR m_EX_LTR_new()
	{
		super.m_Expression_1_new();
		return this;
	}
	public final String p_AsString()
	{
		return c_TextLTR.m_LTR(m_children0.p_AsString());
	}
	public final c_Expression p_Evaluate2()
	{
		// A new c_EX_String is built on each call rather than reusing one.
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	public final boolean p_IsConst()
	{
		// Completeness is checked first, so the child is only consulted once the node has its
		// argument.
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
		return 	new c_EX_LTR().m_EX_LTR_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	static c_EX_LTR m_inst;
	public final String p_token()
	{
		return m_TOKEN;
	}
	static int m_tokenLength=0;
	c_EX_LTR()
	{
	}
	static c_EX_LTR m__inst_pool;
}
