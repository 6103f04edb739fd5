/*
 * Two-argument expression that takes an amount and a flag after its token and formats them into a
 * cash string through g_GetStringCash. The numeric and boolean views parse that string back.
 * Evaluation replaces the node with a new string literal. The node counts as constant only once
 * both operands are attached and constant.
 */
package uk.seltedor.nsfc;

class c_EX_Cash extends ComboExpression
{
	static String m_TOKEN;
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	public final c_EX_Cash m_EX_Cash_new()
	{
		super.m_ComboExpression_new();
		return this;
	}
	static c_EX_Cash m__inst_pool;
	static c_EX_Cash m_inst;
	public static c_EX_Cash m__Inst_CreatePool()
	{
		return new c_EX_Cash().m_EX_Cash_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_Cash().m_EX_Cash_new();
	}
	
	static int m_tokenLength;
	public final int p_ParamsAfter()
	{
		return 2;
	}
	public final String p_AsString()
	{
		// The amount is read as a float and then truncated by the int cast, so 12.9 is formatted
		// as 12. Mode is always passed as 0.
		float amount=m_children[0].p_AsFloat();
		boolean flag;
		int mode;
		flag=m_children[1].p_AsBool();
		mode=0;
		return bb_various.g_GetStringCash((int)(amount),flag,mode);
	}
	public final float p_AsFloat()
	{
		// The numeric value is recovered by parsing the formatted text, so it depends on what
		// g_TryStrToFloat accepts from that format.
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}
	public final boolean p_AsBool()
	{
		return p_AsFloat() != 0.0f;
	}
	public static c_EX_Cash m__Inst_Allocate()
	{
		c_Instantiatable instance;
		if(m__inst_pool.p_Alone())
		{
			instance=m__inst_pool.p__Inst_Fact();
		}
		else
		{
			m__inst_pool.m_nxt.m__flags=0;
			instance=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_Cash)(instance);
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	
	public final c_Expression p_Evaluate2()
	{
		// Each call builds a new c_EX_String that holds the formatted text at that moment.
		return (c_Expression)((new c_EX_String().m_EX_String_new(p_AsString())));
	}
	public final boolean p_IsConst()
	{
		// This is constant only once both operands are attached, and even then only if both the
		// amount and the flag are constant.
		if(p_Complete()){
			return m_children[0].p_IsConst() && m_children[1].p_IsConst();
		}
		return false;
	}
};
