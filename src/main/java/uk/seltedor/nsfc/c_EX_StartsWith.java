/*
 * Tests for a prefix over a variable-length tuple, with one operand before the token and a tuple
 * requested after it. The result is true when children[0] starts with any later child. It is
 * reported as a boolean, as 1 or 0, as "true" or "false", or as the shared c_EX_True and
 * c_EX_False instances.
 */
package uk.seltedor.nsfc;

class c_EX_StartsWith extends c_ExpressionWithVariableTuple
{
	static c_EX_StartsWith m_inst;
	static int m_tokenLength;
	static String m_TOKEN;
	static c_EX_StartsWith m__inst_pool;
	public c_EX_StartsWith m_EX_StartsWith_new()
	{
		super.m_ExpressionWithVariableTuple_new();
		return this;
	}
	public static c_EX_StartsWith m__Inst_CreatePool()
	{
		return new c_EX_StartsWith().m_EX_StartsWith_new();
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_StartsWith m__Inst_Allocate()
	{
		// Reuse a pooled instance if one is free, otherwise create a new one
		c_EX_StartsWith t_pool=c_EX_StartsWith.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_EX_StartsWith)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_EX_StartsWith)t_pool.m_nxt.p_Remove3();
	}
	public c_Expression p_Make()
	{
		c_Phrase.m_toke=c_Phrase.m_toke+c_EX_StartsWith.m_tokenLength;
		// The token text is consumed first, and then the following operands are requested as a
		// tuple.
		c_Phrase.m_RequestTuple();
		return c_EX_StartsWith.m__Inst_Allocate();
	}
	public boolean p_AsBool()
	{
		int t_sz=bb_std_lang.length(this.m_children);
		String t_me=this.m_children[0].p_AsString();
		// True if the first child starts with any of the remaining children
		for(int t_i=1;t_i<t_sz;t_i=t_i+1){
			if(t_me.startsWith(m_children[t_i].p_AsString())){
				return true;
			}
		}
		return false;
	}
	public float p_AsFloat()
	{
		if(p_AsBool()){
			return 1.0f;
		}
		return 0.0f;
	}
	public c_Expression p_Evaluate2()
	{
		if(p_AsBool()==true){
			return c_EX_True.m_inst;
		}
		return c_EX_False.m_inst;
	}
	public String p_AsString()
	{
		if(p_AsBool()==true){
			return "true";
		}
		return "false";
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_StartsWith().m_EX_StartsWith_new();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public boolean p_Complete()
	{
		// At least one prefix besides children[0] is required; with a single child the loop never
		// runs and the result would be false.
		return bb_std_lang.length(this.m_children)>1;
	}
	public int p_ParamsBefore()
	{
		return 1;
	}
}
