/*
 * Base for inline operators with a boolean result: subclasses supply p_AsBool, and the int, float
 * and evaluated forms are mapped from it to 1/0, 1.0/0.0 or the shared True/False singletons.
 */
package uk.seltedor.nsfc;

class c_EX_BoolInlineOp extends c_EX_InlineOp
{
	public final c_EX_BoolInlineOp m_EX_BoolInlineOp_new()
	{
		super.m_EX_InlineOp_new();
		return this;
	}
	static c_EX_BoolInlineOp m__inst_pool;
	public static c_EX_BoolInlineOp m__Inst_CreatePool()
	{
		return new c_EX_BoolInlineOp().m_EX_BoolInlineOp_new();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_BoolInlineOp().m_EX_BoolInlineOp_new();
	}
	
	public final float p_AsFloat()
	{
		if(p_AsBool()==true)
			return 1.0f;
		return 0.0f;
	}
	public final int p_AsInt()
	{
		if(p_AsBool()==true)
			return 1;
		return 0;
	}
	public final c_Expression p_Evaluate2()
	{
		// The result is folded to one of the two shared singleton nodes, so evaluation allocates
		// nothing.
		boolean value=p_AsBool();
		if(value==true)
			return (c_Expression)(c_EX_True.m_inst);
		return (c_Expression)(c_EX_False.m_inst);
	}
	public final boolean p_BlockLeft()
	{
		// Both sides report blocking until p_Complete is true, that is, while operands are still
		// missing.
		return !p_Complete();
	}
	public final boolean p_BlockRight()
	{
		return !p_Complete();
	}
};
